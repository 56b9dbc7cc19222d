package app.actions

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute
import com.teldevo.ui.screens.main.MainActivity

class OpenHelpCenterAction : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        // There is no catch here, so a start failure propagates to the caller.
        activity.startActivity(MainActivity.newIntent(activity))
    }
}
