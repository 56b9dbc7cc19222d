package app.rewards.compose

import app.args.AutocompleteHistorySubcomponent
import app.base2.Route
import app.config2.IntentFactory

class VouchersDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : AutocompleteHistorySubcomponent<Unit> {
    /**
     * Args carry nothing, so each call builds a new route around the same intent factory.
     */
    override fun createDestination(args: Unit): Route = VouchersDestination(fragmentHolderActivityIntentFactory)
}
