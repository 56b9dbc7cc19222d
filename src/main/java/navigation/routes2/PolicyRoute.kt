/*
 * Route that opens a policy item either in a custom tab or in the app's own policy screen. The
 * item's isExternal flag decides which.
 */
package navigation.routes2

import androidx.fragment.app.FragmentActivity
import app.args.UriArgs
import app.base2.BaseNavigationRoute
import app.browser2.CustomTabsLaunchAction
import app.di.providers.PolicyItemLabels
import app.tracking.Tracker
import app.ui.policy.PolicyLauncher
import com.teldevo.shared.common.model.orders.PolicyItem
import com.teldevo.shared.common.tracking.TrackingScreen

class PolicyRoute(private val item: PolicyItem,
                  private val tracker: Tracker,
                  private val trackingScreen: TrackingScreen) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        if (item.isExternal) {
            // External items open item.value as a URI through CustomTabsLaunchAction, with the
            // tracker and tracking screen attached.
            return CustomTabsLaunchAction(tracker, null, UriArgs.Args(uriString = item.value, trackingScreen = trackingScreen)).startFromActivity(activity)
        } else {
            // Internal items get a screen title derived from their item type, and item.value is
            // passed along with it.
            PolicyLauncher(PolicyItemLabels.getScreenTitle(activity, item.itemType), item.value, trackingScreen)
                .startFromActivity(activity)
        }
    }
}
