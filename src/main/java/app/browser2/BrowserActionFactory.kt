/*
 * Builds routes for UriArgs arguments: each create call returns a new CustomTabsLaunchAction that
 * shares this factory's tracker and performance tracker.
 */
package app.browser2

import app.args.UriArgs
import app.base2.Route
import app.performance.PerformanceTracker
import app.tracking.Tracker

class BrowserActionFactory(
        private val tracker: Tracker,
        private val performanceTracker: PerformanceTracker
) : UriArgs {

    override fun create(args: UriArgs.Args): Route =
            CustomTabsLaunchAction(tracker, performanceTracker, args)
}
