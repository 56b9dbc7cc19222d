/*
 * Implements GuestsResultArgs by passing each listener registration straight to
 * FragmentResultHost.launch and so to registerResultListener.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.args.GuestsResultArgs

internal class FragmentResultRegistrar : GuestsResultArgs {

    override fun registerResultListener(fragment: Fragment, resultKey: GuestsResultArgs.GuestsResultKey, callback: (Any?) -> Unit) {
        FragmentResultHost.launch(fragment, resultKey, callback)
    }
}
