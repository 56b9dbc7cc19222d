/*
 * Routes to the gallery overview, hosted in an activity, with GalleryOverviewFragment as its
 * fragment and the offer arguments as its argument. The companion reads those arguments back from
 * a SavedStateHandle.
 */
package app.gallery2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.args.OfferDestination
import app.base2.ActivityOnlyRoute
import app.base2.restoreFromSavedState
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.ui2.GalleryOverviewFragment

class GalleryOverviewOfferDestination internal constructor(
    args: OfferDestination.OfferArguments,
    private val performanceTracker: PerformanceTracker
) : ActivityOnlyRoute() {
    override val argument: OfferDestination.OfferArguments = args

    override val fragmentClass = GalleryOverviewFragment::class

    override fun startFromActivity(activity: FragmentActivity) {
        // The trace is opened before the base start so that it covers the screen's launch.
        performanceTracker.startTrace(PerformanceEvent2.GALLERY_SCREEN_READY)
        super.startFromActivity(activity)
    }

    companion object ArgsFactory {
        fun argsFrom(savedStateHandle: SavedStateHandle): OfferDestination.OfferArguments {
            // The cast throws ClassCastException if the restored value is not OfferArguments.
            return restoreFromSavedState(savedStateHandle) as OfferDestination.OfferArguments
        }
    }
}
