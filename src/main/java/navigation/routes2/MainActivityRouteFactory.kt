/*
 * Stateless OrderNavigation implementation that turns each OrderArgs into a new MainActivityRoute.
 */
package navigation.routes2

import app.args.OrderNavigation

import app.base2.Route

class MainActivityRouteFactory : OrderNavigation {

    override fun create(args: OrderNavigation.OrderArgs): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: OrderNavigation.OrderArgs): Route {
        return MainActivityRoute(args)
    }
}
