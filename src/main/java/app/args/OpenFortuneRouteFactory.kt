package app.args

/**
 * Builds the route to the fortune (rewards game) screen.
 */
interface OpenFortuneRouteFactory : RouteFactory<Unit>
