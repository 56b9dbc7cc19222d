/*
 * Attaches location-result listeners to fragments: the interface call narrows the key type and
 * forwards, through launchWithResultKey, to AutocompleteResultLauncher.launch.
 */
package app.autocomplete2

import androidx.fragment.app.Fragment
import app.args.LocationResultNav
import app.args.LocationResultNav.LocationResultArgs as LocationResultState
import app.args.LocationResultNav.LocationResultKey
import search.result.ResultRequest

class AutocompleteResultRegistrar : LocationResultNav {

    override fun setResultListener(
        fragment: Fragment,
        resultKey: ResultRequest.ResultKey,
        onResult: (LocationResultState) -> Unit
    ) {
        // The cast throws ClassCastException for any key that is not a LocationResultKey.
        launchWithResultKey(fragment, resultKey as LocationResultKey, onResult)
    }

    fun launchWithResultKey(
        fragment: Fragment,
        resultKey: LocationResultKey,
        onResult: (LocationResultState) -> Unit
    ) {
        AutocompleteResultLauncher.launch(fragment, resultKey, onResult)
    }
}
