package app.args

/**
 * Builds the route to the help center, opened from the given place.
 */
interface HelpRouteFactory : RouteFactory<HelpRouteFactory.Source> {
    enum class Source {
        BOOKING,
        PROFILE,
    }
}
