/*
 * Builds a map-screen route for each feed item args, with every route sharing one performance
 * tracker.
 */
package app.di.conversation

import app.args.FeedItemNavigation.FeedItemArgs
import app.args.FeedItemNavigation
import app.base2.Route
import app.performance.PerformanceTracker

class MapScreenDelegateFactory constructor(
    private val performanceTracker: PerformanceTracker,
) : FeedItemNavigation {
    override fun create(args: FeedItemArgs): Route {
        return MapScreenDelegate(args, performanceTracker)
    }
}
