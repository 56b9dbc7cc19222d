package app.args

/**
 * Builds the route to the consent landing screen.
 */
interface ConsentLandingRouteFactory : RouteFactory<Unit>
