package app.payment2

import com.teldevo.feature.insurance.payment.PaymentRoute
import app.config2.IntentFactory
import app.args.PaymentUrlNav
import app.base2.Route

/**
 * Builds the payment route from payment URL arguments and the intent factory; create, required by
 * PaymentUrlNav, forwards to createPaymentScreen.
 */
class PaymentScreenFactory(
    private val intentFactory: IntentFactory,
) : PaymentUrlNav {
    fun createPaymentScreen(args: PaymentUrlNav.PaymentUrlArgs) =
        PaymentRoute(
            args,
            intentFactory,
        )

    override fun create(args: PaymentUrlNav.PaymentUrlArgs): Route = createPaymentScreen(args)
}
