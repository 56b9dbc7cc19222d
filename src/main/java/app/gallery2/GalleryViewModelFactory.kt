/*
 * Builds a gallery overview route for each set of offer arguments, injecting the performance
 * tracker that this factory holds.
 */
package app.gallery2

import app.args.OfferDestination
import app.base2.Route
import app.performance.PerformanceTracker

class GalleryViewModelFactory(
    private val performanceTracker: PerformanceTracker
) : OfferDestination {
    override fun create(args: OfferDestination.OfferArguments): Route {
        return GalleryOverviewOfferDestination(
            args = args,
            performanceTracker = performanceTracker
        )
    }
}
