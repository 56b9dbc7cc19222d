/*
 * Implements OfferOrderNav by turning confirmation arguments into a CheckoutFragmentKey route that
 * carries the IntentFactory this factory was built with.
 */
package app.checkout7

import app.args.OfferOrderNav
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.feature.insurance.checkout.CheckoutFragmentKey

internal class CheckoutScreenFactory(private val fragmentHolderActivityIntentFactory: IntentFactory) : OfferOrderNav {
    override fun create(args: OfferOrderNav.ConfirmationArgs): Route =
        CheckoutFragmentKey(args, fragmentHolderActivityIntentFactory)
}
