/*
 * Builds a SettingsRoute around the stored IntentFactory. It takes no real arguments, so its type
 * argument is Unit.
 */
package settings.route

import app.args.RouteFactory
import app.config2.IntentFactory

class SettingsRouteFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : RouteFactory<Unit> {

    /**
     * Each call returns a new SettingsRoute.
     */
    override fun create(args: Unit): SettingsRoute {
        return SettingsRoute(fragmentHolderActivityIntentFactory)
    }
}
