package app.args

import app.base2.Route

/**
 * Builds the route for one kind of navigation from its arguments.
 */
interface RouteFactory<T> {
    fun create(args: T): Route

    /** [create], as some view models call it. */
    fun createRoute(args: T): Route = create(args)
}
