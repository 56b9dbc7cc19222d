/*
 * Implements OfferClickArgs by turning click arguments into a Route, namely a
 * CheckoutFragmentFactory that also gets the injected intent factory.
 */
package checkout.compose

import app.args.OfferClickArgs
import app.args.RouteFactory
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.feature.checkout.CheckoutFragmentFactory

internal class CheckoutScreenFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : OfferClickArgs {
    /**
     * Delegates to createScreen, so both entry points return the same kind of route for the same
     * arguments.
     */
    override fun create(arguments: OfferClickArgs.Arguments): Route {
        return createScreen(arguments)
    }

    fun createScreen(args: OfferClickArgs.Arguments): Route {
        return CheckoutFragmentFactory(
            args,
            fragmentHolderActivityIntentFactory,
        )
    }
}
