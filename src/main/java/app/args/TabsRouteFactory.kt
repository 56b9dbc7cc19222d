package app.args

/**
 * Builds the route to the main tabs (OpenTabsRoute).
 */
interface TabsRouteFactory : RouteFactory<Unit>
