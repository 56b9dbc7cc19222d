/*
 * A navigation route that opens PolicyActivity with the title, content and tracking screen given
 * at construction, using the supplied FragmentActivity both to build the intent and to start it.
 */
package app.ui.policy

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.policies.PolicyActivity

class PolicyLauncher(private val title: String, private val content: String, private val trackingScreen: TrackingScreen): BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(
            PolicyActivity.createIntent(activity, title, content, trackingScreen)
        )
    }
}
