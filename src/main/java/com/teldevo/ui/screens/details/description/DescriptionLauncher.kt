/*
 * Describes how to open the description fragment: a route that supplies the fragment class, the
 * holder-activity intent factory and the arguments, then starts it through an intent. The
 * companion reads those arguments back from a SavedStateHandle for the view model.
 */
package com.teldevo.ui.screens.details.description

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.args.DescriptionArgs
import app.context.hideKeyboard
import app.config2.IntentFactory
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState
import kotlin.reflect.KClass

internal class DescriptionLauncher(
    private val args: DescriptionArgs.Args,
    private val fragmentHolderActivityIntentFactory: IntentFactory
): BaseFragmentRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // The keyboard is hidden only when the route is added to the back stack, but the intent
        // start happens either way.
        if (isAddToBackStack) {
            activity.hideKeyboard()
        }
        startViaIntent(activity)
    }
    override val fragmentClass: KClass<out Fragment>
        get() = DescriptionFragment::class

    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory

    override val argument: DescriptionArgs.Args
        get() = args


    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DescriptionArgs.Args {
            return restoreFromSavedState(savedStateHandle) as DescriptionArgs.Args
        }
    }
}
