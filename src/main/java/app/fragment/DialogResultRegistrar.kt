/*
 * Implements DetailsResultArgs by forwarding each listener registration, unchanged, to
 * DialogResultHost.launch, which hands it to registerResultListener.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.args.DetailsResultArgs

internal class DialogResultRegistrar : DetailsResultArgs {

    override fun registerResultListener(
        fragment: Fragment,
        resultKey: DetailsResultArgs.DetailsResultKey,
        callback: (Any?) -> Unit,
    ) {
        DialogResultHost.launch(fragment, resultKey, callback)
    }
}
