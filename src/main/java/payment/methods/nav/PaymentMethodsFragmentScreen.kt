/*
 * Route that opens PaymentMethodsFragment, giving BaseFragmentRoute the fragment class and an
 * injected intent factory.
 */
package payment.methods.nav

import app.base2.BaseFragmentRoute
import app.config2.IntentFactory
import com.teldevo.feature.checkout.methods.PaymentMethodsFragment

class PaymentMethodsFragmentScreen(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : BaseFragmentRoute() {
    override val fragmentClass = PaymentMethodsFragment::class
    /**
     * Each read returns the factory passed to the constructor.
     */
    override val intentFactory: IntentFactory
        get() = fragmentHolderActivityIntentFactory
}
