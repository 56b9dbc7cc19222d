/*
 * Opens a URI in a Custom Tab from an activity, with optional tracking around it: a screen-view
 * event before the launch and a performance trace stop after it.
 */
package app.browser2

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.base2.BaseNavigationRoute
import app.errors2.HtgErrorUtils
import app.performance.PerformanceTracker
import app.tracking.InternalEvent
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory

class CustomTabsLaunchAction(
        private val tracker: Tracker,
        private val performanceTracker: PerformanceTracker?,
        private val args: UriArgs.Args
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        args.trackingScreen?.let {
            tracker.trackEvent(InternalEvent.SCREEN_VIEW, it).send()
        }

        // If no activity can handle the URI, the exception is logged and swallowed, so the trace
        // stop below still runs.
        try {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(activity, Uri.parse(args.uriString))
        } catch (e: ActivityNotFoundException) {
            HtgErrorUtils.logThrowable(e, AppErrorCategory.unspecified)
        }

        // This runs whether or not the launch succeeded, and does nothing when either the end
        // event or the performance tracker is null.
        args.endTraceEvent?.let {
            performanceTracker?.stopTrace(it)
        }
    }
}
