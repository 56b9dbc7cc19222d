/*
 * Implements OrderIdNav by wrapping the order details arguments and the injected intent factory in
 * a new SuccessFragmentHolder on every create call.
 */
package app.insurance

import app.args.OrderIdNav
import app.config2.IntentFactory
import com.teldevo.feature.insurance.success.SuccessFragmentHolder

class SuccessScreenFactory(private val fragmentHolderActivityIntentFactory: IntentFactory) : OrderIdNav {

    override fun create(args: OrderIdNav.OrderDetailsArgs): SuccessFragmentHolder {
        return SuccessFragmentHolder(args, fragmentHolderActivityIntentFactory)
    }
}
