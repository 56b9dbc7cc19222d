/*
 * Navigates back by handing the request to the activity's own back handling.
 */
package navigation.routes

import androidx.fragment.app.FragmentActivity
import app.base2.BaseNavigationRoute

class BackRoute : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activity.onBackPressed()
    }
}
