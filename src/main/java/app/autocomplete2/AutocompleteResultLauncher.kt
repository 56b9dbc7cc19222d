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

    override val args: LocationResultNav.LocationResultArgs
        get() = resultArgs

    override val resultKey: ResultKey
        get() = resultState

    companion object {

        /**
         * Registers onResult on the fragment under resultKey. The callback gets the arguments the
         * autocomplete posted with this launcher.
         */
        fun launch(
            fragment: Fragment,
            resultKey: LocationResultNav.LocationResultKey,
            onResult: (LocationResultNav.LocationResultArgs) -> Unit,
        ) {
            registerResultListener(fragment, resultKey, onResult)
        }
    }
}
