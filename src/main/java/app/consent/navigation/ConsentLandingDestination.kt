/*
 * Describes a dialog route that shows CalendarTabsFragment inside the dialog holder fragment
 * class, launched through the injected fragment holder activity intent factory with the given
 * CalendarResultArgs.Arguments. The companion functions read those arguments back on the receiving
 * side, from a Bundle or a SavedStateHandle.
 */
package app.consent.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.args.CalendarResultArgs
import app.base2.DialogRoute
import app.base2.restoreFromBundle
import app.base2.restoreFromSavedState
import app.config2.ClassProvider
import app.config2.IntentFactory
import app.navigation.Animations
import app.resources.AnimRes

class ConsentLandingDestination(
    private val args: CalendarResultArgs.Arguments,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider
) : DialogRoute() {

    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
    override val destination: ClassProvider get() = dialogHolderFragmentClassProvider

    override val dialogFragmentClass = CalendarTabsFragment::class

    override val argument: CalendarResultArgs.Arguments
        get() = args

    /**
     * Enter and exit are always empty; when args.isNewSearch is true, popEnter and popExit use
     * do_nothing instead of empty.
     */
    override val dialogOptions = Animations(
        enter = AnimRes.empty,
        popEnter = if (args.isNewSearch) AnimRes.do_nothing else AnimRes.empty,
        exit = AnimRes.empty,
        popExit = if (args.isNewSearch) AnimRes.do_nothing else AnimRes.empty
    )

    companion object {
        // The unchecked cast throws ClassCastException if the bundle restores to some other type.
        fun fromBundle(bundle: Bundle): CalendarResultArgs.Arguments =
            restoreFromBundle(bundle) as CalendarResultArgs.Arguments

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalendarResultArgs.Arguments =
            restoreFromSavedState(savedStateHandle)
    }
}
