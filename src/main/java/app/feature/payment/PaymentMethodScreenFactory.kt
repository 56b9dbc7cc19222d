/*
 * Builds the payment method route by handing the result arguments and the injected intent factory
 * to PaymentMethodIntentFactory.
 */
package app.feature.payment

import app.args.PaymentResultNav
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.feature.insurance.paymentmethod.PaymentMethodIntentFactory

class PaymentMethodScreenFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : PaymentResultNav {

    override fun create(args: PaymentResultNav.PaymentResultArgs): Route {
        return PaymentMethodIntentFactory(args, this.fragmentHolderActivityIntentFactory)
    }

}
