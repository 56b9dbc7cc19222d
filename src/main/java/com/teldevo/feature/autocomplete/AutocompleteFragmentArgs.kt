/*
 * Describes the route to AutocompleteFragment. It pairs the search arguments with the intent
 * factory that hosts the fragment, and hands both out through BaseFragmentRoute's overrides.
 */
package com.teldevo.feature.autocomplete

import androidx.lifecycle.SavedStateHandle
import app.args.SearchNavigationArgs
import app.config2.IntentFactory
import kotlin.reflect.KClass
import app.base2.BaseFragmentRoute
import app.base2.restoreFromSavedState

class AutocompleteFragmentArgs(
    private val args: SearchNavigationArgs.Arguments,
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : BaseFragmentRoute() {

    override val fragmentClass: KClass<*> = AutocompleteFragment::class

    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
    override val argument: SearchNavigationArgs.Arguments get() = args

    /**
     * argsFrom reads the same Arguments type back from a SavedStateHandle through
     * restoreFromSavedState.
     */
    companion object {
        fun argsFrom(savedStateHandle: SavedStateHandle): SearchNavigationArgs.Arguments {
            return restoreFromSavedState(savedStateHandle)
        }
    }
}
