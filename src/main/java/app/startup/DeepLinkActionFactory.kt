/*
 * Creates a DeepLinkAction for a URI after setting the market flag on the shared router.
 */
package app.startup

import android.net.Uri
import app.deeplink.market.DeepLinkRouter
import app.navigation2.ActionFactory
import app.navigation2.ActivityAction

class DeepLinkActionFactory(
    private val deepLinkRouter: DeepLinkRouter,
) : ActionFactory {

    override fun create(
        uri: Uri,
        isMarketAfterTlo: Boolean,
        onErrorCompletion: (Throwable) -> Unit
    ): ActivityAction {
        // This mutates the one router handed to every action this factory creates, so the value
        // set by the latest create call is the one all those actions share.
        deepLinkRouter.isMarketAfterTlo = isMarketAfterTlo
        return DeepLinkAction(deepLinkRouter, uri, onErrorCompletion)
    }
}
