/*
 * Implements SupportArgs by wrapping each set of arguments in a new CustomerSupportNavigation
 * route.
 */
package app.order.model

import app.args.SupportArgs
import app.base2.Route

class CustomerSupportNavigationFactory : SupportArgs {
    override fun create(params: SupportArgs.Arguments): Route {
        return CustomerSupportNavigation(args = params)
    }
}
