/*
 * Navigation route that opens the in-app basic browser screen: startFromActivity starts the intent
 * that BasicBrowserActivity.createIntent builds from the stored link and tracking screen. It does
 * no tracking or error handling itself.
 */
package app.browser2

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.browser.BrowserLink
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.browser.basic.BasicBrowserActivity

class OpenBrowserAction(
    private val browserLink: BrowserLink,
    private val trackingScreen: TrackingScreen
) : BaseNavigationRoute() {
    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(
                BasicBrowserActivity.createIntent(
                        activity,
                        browserLink,
                        trackingScreen
                )
        )
    }
}
