/*
 * Argument-free route factory that wraps the injected handler and startup action in a new route on
 * every call.
 */
package notifications.permission

import app.activity.ActivityActionViewModel
import app.args.RouteFactory
import app.base2.Route
import app.startup.NotificationPermissionAction as NotificationPermissionActivityAction

class NotificationPermissionActionFactory(
    private val activityActionHandler: ActivityActionViewModel,
    private val notificationPermissionActivityAction: NotificationPermissionActivityAction,
) : RouteFactory<Unit> {

    override fun create(args: Unit): Route {
        // The import alias keeps the startup action type apart from this package's route class of
        // the same name.
        return NotificationPermissionAction(activityActionHandler, notificationPermissionActivityAction)
    }

}
