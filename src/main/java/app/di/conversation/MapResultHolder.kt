package app.di.conversation

import androidx.fragment.app.Fragment
import app.args.VisibleOfferResultNav.ComposeResultKey
import app.args.VisibleOfferResultNav.VisibleOfferResultArgs
import search.result.ResultRequest
import search.result.registerResultListener

class MapResultHolder(
    private val args: VisibleOfferResultArgs
) : ResultRequest<VisibleOfferResultArgs, VisibleOfferResult>() {

    override fun getArgs(): VisibleOfferResultArgs {
        return args
    }

    override fun getResultKey(): ComposeResultKey {
        return resultKey
    }

    /**
     * Read once from args when the object is built. getResultKey returns this stored key.
     */
    private val resultKey=args.getResultKey()

    companion object {
        // The fragment's callback receives results sent under this key.
        fun registerForResult(
            fragment: Fragment,
            resultKey: ComposeResultKey,
            callback: (VisibleOfferResult) -> Unit
        ) {
            registerResultListener(fragment, resultKey, callback)
        }
    }
}
