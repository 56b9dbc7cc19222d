package app.fragment

import androidx.fragment.app.Fragment
import app.args.GuestsResultArgs
import search.result.ResultRequest
import search.result.registerResultListener

/**
 * Concrete implementation of [ResultRequest] for [GuestsResultArgs].
 * Its result key is taken from the given arguments.
 */
class FragmentResultHost(
    override val args: GuestsResultArgs.Arguments,
) : ResultRequest() {

    /**
     * The key is read once from args when the host is built.
     */
    override val resultKey: ResultRequest.ResultKey = args.resultKey

    companion object {

        /**
         * This method is a convenience wrapper for [registerResultListener].
         */
        fun launch(fragment: Fragment, resultKey: GuestsResultArgs.GuestsResultKey, callback: (Any?) -> Unit) {
            // This registers on the given fragment using the key passed in. It does not use any
            // instance's args.
            registerResultListener(fragment = fragment, resultKey = resultKey, callback = callback)
        }
    }

}
