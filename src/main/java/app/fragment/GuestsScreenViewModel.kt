/*
 * Defines the DialogRoute that opens GuestsFragment as a dialog for
 * SearchFiltersNavigation.FiltersArgs. The route exposes its args, intent factory, class provider
 * and target fragment class as overridden properties for the base class to read. Its companion
 * restores the same args type from a Bundle or SavedStateHandle. Launching from an activity first
 * starts a performance trace.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.base2.DialogRoute
import app.base2.restoreFromBundle
import app.base2.restoreFromSavedState
import app.config2.ClassProvider
import app.config2.IntentFactory
import app.guests.GuestsFragment
import app.args.SearchFiltersNavigation
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import kotlin.reflect.KClass

internal class GuestsScreenViewModel(
    private val args: SearchFiltersNavigation.FiltersArgs,
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
    private val performanceTracker: PerformanceTracker,
) : DialogRoute() {

    private val viewModelClass: KClass<*> = GuestsFragment::class

    override val intentFactory: IntentFactory get() = fragmentHolderActivityIntentFactory
    override val argument: SearchFiltersNavigation.FiltersArgs get() = args

    override val destination: ClassProvider
        get() = dialogHolderFragmentClassProvider

    override val dialogFragmentClass: KClass<*>
        get() = viewModelClass

    /**
     * Both helpers cast with as, so a restored value of another type throws ClassCastException
     * instead of returning null.
     */
    companion object {

        /**
         * Restores the route arguments from a [Bundle].
         */
        fun argsFromBundle(bundle: Bundle): SearchFiltersNavigation.FiltersArgs =
            restoreFromBundle(bundle) as SearchFiltersNavigation.FiltersArgs

        /**
         * Restores the route arguments from a [SavedStateHandle].
         */
        fun argsFromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFiltersNavigation.FiltersArgs =
            restoreFromSavedState(savedStateHandle) as SearchFiltersNavigation.FiltersArgs
    }

    override fun startFromActivity(activity: FragmentActivity) {
        // Started before the inherited launch so the GUESTS_SCREEN_READY trace is already open
        // while the base launch runs.
        performanceTracker.startTrace(PerformanceEvent2.GUESTS_SCREEN_READY)
        super.startFromActivity(activity)
    }

}
