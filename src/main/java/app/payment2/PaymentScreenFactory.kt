package app.payment2

import com.teldevo.feature.insurance.payment.PaymentRoute
import app.config2.IntentFactory
import app.args.PaymentUrlNav
import app.base2.Route

class PaymentScreenFactory(
    private val intentFactory: IntentFactory,
) : PaymentUrlNav {
    fun createPaymentScreen(args: PaymentUrlNav.PaymentUrlArgs) =
        PaymentRoute(
            args,
            intentFactory,
        )

    /**
     * Throws ClassCastException unless args is a PaymentUrlArgs.
     */
    override fun createScreen(args: Any): Route = createPaymentScreen(args as PaymentUrlNav.PaymentUrlArgs)
}
