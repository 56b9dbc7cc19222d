package app.args

/**
 * Builds the route to the app's notification settings.
 */
interface OpenNotificationsRouteFactory : RouteFactory<Unit>
