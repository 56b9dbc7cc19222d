package navigation.routes2

import app.args.OrderNavigation
import app.args.OrderRouteFactory
import app.base2.Route

class MainActivityRouteFactory : OrderRouteFactory {

    /**
     * Each call builds a new route; the factory holds no state.
     */
    override fun createRoute(args: OrderNavigation.OrderArgs): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: OrderNavigation.OrderArgs): Route {
        return MainActivityRoute(args)
    }
}
