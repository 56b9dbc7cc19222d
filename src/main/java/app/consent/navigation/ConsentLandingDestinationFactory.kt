/*
 * Turns CalendarResultArgs.Arguments into a ConsentLandingDestination, passing the same two
 * injected providers to every route it creates.
 */
package app.consent.navigation

import app.args.CalendarResultArgs
import app.base2.Route
import app.config2.ClassProvider
import app.config2.IntentFactory

class ConsentLandingDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider
) : CalendarResultArgs {
    override fun create(args: CalendarResultArgs.Arguments): Route =
        ConsentLandingDestination(args, fragmentHolderActivityIntentFactory, dialogHolderFragmentClassProvider)
}
