package app.autocomplete2

import androidx.fragment.app.Fragment
import app.args.LocationResultNav
import search.result.ResultRequest
import search.result.registerResultListener

class AutocompleteResultLauncher(
    private val resultArgs: LocationResultNav.LocationResultArgs,
) : ResultRequest() {

    /**
     * Read once at construction, so later changes to resultArgs do not alter the key.
     */
    private val resultState = resultArgs.resultKey

    override fun getArgs(): LocationResultNav.LocationResultArgs {
        return resultArgs
    }

    override fun getResultKey(): ResultKey {
        return resultState
    }

    companion object {

        /**
         * Registers onResult on the fragment under resultKey. The callback's argument is nullable,
         * so it must handle a null state.
         */
        fun launch(
            fragment: Fragment,
            resultKey: LocationResultNav.LocationResultKey,
            onResult: (LocationResultNav.LocationResultState?) -> Unit,
        ) {
            registerResultListener(this, fragment, resultKey, onResult)
        }
    }
}
