/*
 * Describes the map screen as an activity-only route: it hands the feed item args and the map
 * fragment class to the base route, starts a readiness performance trace just before launching,
 * and restores the args from saved state.
 */
package app.di.conversation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.args.FeedItemNavigation.FeedItemArgs
import app.base2.ActivityOnlyRoute
import app.base2.restoreFromSavedState
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import com.teldevo.feature.map.screen.MapFragment
import kotlin.reflect.KClass

class MapScreenDelegate constructor(
    private val args: FeedItemArgs,
    private val performanceTracker: PerformanceTracker,
) : ActivityOnlyRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // Started before the base launch so the measured span includes the screen's startup.
        performanceTracker.startTrace(PerformanceEvent2.MAP_SCREEN_READY)
        super.startFromActivity(activity)
    }

    override val argument: FeedItemArgs get() {
        return args
    }

    override val fragmentClass: KClass<out Fragment> get() {
        return MapFragment::class
    }

    companion object {
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): FeedItemArgs {
            return restoreFromSavedState(savedStateHandle)
        }
    }
}
