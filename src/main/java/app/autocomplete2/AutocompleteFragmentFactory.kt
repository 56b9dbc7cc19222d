/*
 * Builds the autocomplete route by wrapping the search navigation arguments and the injected
 * intent factory in an AutocompleteFragmentArgs, which is returned as the Route.
 */
package app.autocomplete2

import app.args.SearchNavigationArgs
import app.args.SearchNavigationArgs.Arguments
import app.base2.Route
import app.config2.IntentFactory
import com.teldevo.feature.autocomplete.AutocompleteFragmentArgs

class AutocompleteFragmentFactory(
    private val fragmentHolderActivityIntentFactory: IntentFactory,
) : SearchNavigationArgs {

    /**
     * Delegates, so both methods yield the same object; the public method keeps the concrete
     * AutocompleteFragmentArgs type.
     */
    override fun createFragment(arguments: Arguments): Route {
        return createAutocompleteFragment(arguments)
    }

    fun createAutocompleteFragment(
        searchNavigationArguments: Arguments,
    ) = AutocompleteFragmentArgs(
        searchNavigationArguments,
        fragmentHolderActivityIntentFactory
    )
}
