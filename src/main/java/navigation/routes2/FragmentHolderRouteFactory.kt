/*
 * Implements OrderNavigation by wrapping each OrderArgs in a FragmentHolderRoute, together with
 * the intent factory and class provider this factory was built with. create and
 * createRouteFromArgs return the same route.
 */
package navigation.routes2

import app.args.OrderNavigation
import app.base2.Route
import app.config2.ClassProvider
import app.config2.IntentFactory

class FragmentHolderRouteFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider) : OrderNavigation {

    override fun create(args: OrderNavigation.OrderArgs): Route {
        return createRouteFromArgs(args)
    }

    fun createRouteFromArgs(args: OrderNavigation.OrderArgs): Route {
        return FragmentHolderRoute(args, fragmentHolderActivityIntentFactory, dialogHolderFragmentClassProvider)
    }
}
