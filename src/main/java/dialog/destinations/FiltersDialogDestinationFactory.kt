/*
 * Implements ResultsDestination by wrapping each set of arguments in a new
 * FiltersDialogDestination that shares this factory's intent factory and holder class provider.
 */
package dialog.destinations

import app.args.ResultsDestination
import app.base2.Route
import app.config2.ClassProvider
import app.config2.IntentFactory

internal class FiltersDialogDestinationFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
    private val dialogHolderFragmentClassProvider: ClassProvider,
) : ResultsDestination {
    override fun create(args: ResultsDestination.Arguments): Route {
        return FiltersDialogDestination(
            args = args,
            fragmentHolderActivityIntentFactory = fragmentHolderActivityIntentFactory,
            dialogHolderFragmentClassProvider = dialogHolderFragmentClassProvider,
        )
    }
}
