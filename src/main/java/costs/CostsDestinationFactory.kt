/*
 * Maps payment arguments to a route that opens the costs screen with the source breakdown and the
 * installments flag.
 */
package costs

import app.args.PaymentArgs
import app.base2.Route

public class CostsDestinationFactory : PaymentArgs {
    override fun create(args: PaymentArgs.Arguments): Route {
        return createDestination(args)
    }

    private fun createDestination(args: PaymentArgs.Arguments): Route {
        return CostsNavigation(args.source, args.arePaymentInstallmentsShown);
    }

}
