package dialog.destinations

import androidx.fragment.app.Fragment
import app.args.FiltersResultArgs
import search.result.ResultRequest
import app.results.registerResultListener

internal class ResultDialogDestination(private val args: FiltersResultArgs.Arguments) : ResultRequest() {

    /**
     * args is assigned before this initializer runs, so getArgs() already returns it.
     */
    override val resultKey: ResultRequest.ResultKey = getArgs().resultKey

    override fun getArgs(): FiltersResultArgs.Arguments = args

    companion object {
        fun showForResult(
            fragment: Fragment,
            resultKey: FiltersResultArgs.FiltersResultKey,
            callback: (result: SearchFilterResult) -> Unit,
        ) {
            // Only registers the callback for resultKey on fragment; nothing is displayed here.
            registerResultListener(fragment, resultKey, callback)
        }
    }
}
