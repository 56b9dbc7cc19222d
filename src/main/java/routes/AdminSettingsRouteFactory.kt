package routes

import app.args.RouteFactory

/**
 * The route to the admin settings screen (AdminSettingsDestinationFactory builds it).
 */
interface AdminSettingsRouteFactory : RouteFactory<Unit>
