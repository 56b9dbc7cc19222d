/*
 * Implements FiltersResultArgs by handing listener registration to ResultDialogDestination, which
 * registers the callback for the given result key on the fragment.
 */
package dialog.destinations

import androidx.fragment.app.Fragment
import app.args.FiltersResultArgs

internal class ResultDialogLauncher : FiltersResultArgs {

    override fun setResultListener(
        fragment: Fragment,
        resultKey: FiltersResultArgs.FiltersResultKey,
        callback: (FiltersResultArgs.Arguments) -> Unit,
    ) {
        ResultDialogDestination.showForResult(fragment, resultKey, callback)
    }
}
