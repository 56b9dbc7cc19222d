/*
 * Unpacks PolicyItemArgs into a new PolicyRoute. The tracker and tracking screen arrive in the
 * args, so the factory holds no state.
 */
package navigation.routes2

import app.args.PolicyItemNav
import app.base2.Route

class PolicyRouteFactory : PolicyItemNav {

    override fun create(args: PolicyItemNav.PolicyItemArgs): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: PolicyItemNav.PolicyItemArgs): Route {
        return PolicyRoute(args.item, args.tracker, args.trackingScreen)
    }
}
