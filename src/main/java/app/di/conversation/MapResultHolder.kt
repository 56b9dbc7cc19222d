/*
 * Carries visible-offer result args as a result request keyed by their own result key, and lets a
 * fragment listen for results delivered under a given key.
 */
package app.di.conversation

import androidx.fragment.app.Fragment
import app.args.VisibleOfferResultNav.ComposeResultKey
import app.args.VisibleOfferResultNav.VisibleOfferResultArgs
import search.result.ResultRequest
import search.result.registerResultListener

class MapResultHolder(
    override val args: VisibleOfferResultArgs
) : ResultRequest() {

    override val resultKey: ComposeResultKey
        get() = storedKey

    /**
     * Copied once from args at construction; the resultKey getter reads this copy.
     */
    private val storedKey = args.resultKey

    companion object {
        fun registerForResult(
            fragment: Fragment,
            resultKey: ComposeResultKey,
            callback: (VisibleOfferResultArgs) -> Unit
        ) {
            registerResultListener(fragment, resultKey, callback)
        }
    }
}
