/*
 * Route that opens the help screen from the given activity and tags the visit with the booking
 * source.
 */
package app.actions

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import app.args.HelpRouteFactory
import com.teldevo.ui.screens.help.HelpActivity

class OpenHelpCenterAction : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activity.startActivity(HelpActivity.createIntent(activity, HelpRouteFactory.Source.BOOKING))
    }
}
