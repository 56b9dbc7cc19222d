/*
 * Each create call ignores its Unit argument and returns a new NotificationSettingsOpener route.
 */
package app.notifysettings

import app.args.OpenNotificationsRouteFactory
import app.base2.Route

class NotificationSettingsFactory : OpenNotificationsRouteFactory {
    override fun create(args: Unit): Route {
        return NotificationSettingsOpener()
    }
}
