package app.fragment

import androidx.fragment.app.Fragment
import app.args.DetailsResultArgs
import search.result.ResultRequest
import search.result.registerResultListener

/**
 * Concrete implementation of [ResultRequest] for [DetailsResultArgs].
 * Its result key is taken from the given arguments.
 */
class DialogResultHost(
    override val args: DetailsResultArgs.Arguments,
) : ResultRequest() {

    /**
     * The key is read once from args when the host is built.
     */
    override val resultKey: ResultRequest.ResultKey = args.resultKey

    companion object {

        /**
         * This method is a convenience wrapper for [registerResultListener].
         */
        fun launch(fragment: Fragment, resultKey: DetailsResultArgs.DetailsResultKey, callback: (Any?) -> Unit) {
            // This registers on the given fragment using the key passed in. It does not use any
            // instance's args.
            registerResultListener(fragment = fragment, resultKey = resultKey, callback = callback)
        }
    }

}
