package app.args

/**
 * Builds the route to a fresh MainActivity in a new task (OpenMainActivity); callers pass null.
 */
interface RestartMainRouteFactory : RouteFactory<Unit?>
