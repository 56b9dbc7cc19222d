package app.args

import app.base2.Route
import com.teldevo.feature.checkout.error.PaymentErrorSheetFactory

/**
 * Builds the route to the payment error sheet for the given error.
 */
class PaymentErrorSheetRouteFactory : ErrorNavigation {

    override fun create(args: ErrorNavigation.ErrorArgs): Route = PaymentErrorSheetFactory(args)
}
