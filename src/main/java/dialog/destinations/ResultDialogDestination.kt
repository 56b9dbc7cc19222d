package dialog.destinations

import androidx.fragment.app.Fragment
import app.args.FiltersResultArgs
import search.result.ResultRequest
import search.result.registerResultListener

internal class ResultDialogDestination(override val args: FiltersResultArgs.Arguments) : ResultRequest() {

    /**
     * args is assigned before this initializer runs, so it already holds the result key.
     */
    override val resultKey: ResultRequest.ResultKey = args.resultKey

    companion object {
        fun showForResult(
            fragment: Fragment,
            resultKey: FiltersResultArgs.FiltersResultKey,
            callback: (result: FiltersResultArgs.Arguments) -> Unit,
        ) {
            // Only registers the callback for resultKey on fragment; nothing is displayed here.
            registerResultListener(fragment, resultKey, callback)
        }
    }
}
