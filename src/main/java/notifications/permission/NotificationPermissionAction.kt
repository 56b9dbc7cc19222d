/*
 * Navigation route that, when started from an activity, posts its injected activity action to the
 * shared handler and does nothing else itself.
 */
package notifications.permission

import androidx.fragment.app.FragmentActivity
import app.activity.ActivityActionViewModel
import app.base2.BaseNavigationRoute
import app.navigation2.ActivityAction

class NotificationPermissionAction(
    private val activityActionHandler: ActivityActionViewModel,
    private val activityAction: ActivityAction,
) : BaseNavigationRoute() {

    override fun startFromActivity(activity: FragmentActivity) {
        activityActionHandler.postActivityAction(activityAction)
    }

}
