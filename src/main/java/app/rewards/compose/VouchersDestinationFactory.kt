/*
 * Implements VouchersNavigation: each create call returns a new VouchersDestination built with the
 * stored IntentFactory, ignoring its Unit args.
 */
package app.rewards.compose

import app.args.VouchersNavigation
import app.base2.Route
import app.config2.IntentFactory

class VouchersDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : VouchersNavigation {
    override fun create(args: Unit): Route = VouchersDestination(fragmentHolderActivityIntentFactory)
}
