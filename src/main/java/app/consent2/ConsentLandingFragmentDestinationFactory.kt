/*
 * Builds the argument-free ConsentLandingFragmentDestination, ignoring the Unit argument and
 * passing only the injected intent factory.
 */
package app.consent2

import app.args.ConsentLandingRouteFactory
import app.config2.IntentFactory

class ConsentLandingFragmentDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory
) : ConsentLandingRouteFactory {
    override fun create(args: Unit): ConsentLandingFragmentDestination {
        return ConsentLandingFragmentDestination(fragmentHolderActivityIntentFactory)
    }
}
