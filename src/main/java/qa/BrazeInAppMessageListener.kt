package qa

import android.net.Uri
import app.activity.ActivityActionViewModel
import app.deeplink.market.DeepLinkRouter
import app.deeplink.market.DeepLinkTargetResolver
import app.deeplink.market.DifferentMarketHandler
import app.errors2.HtgErrorUtils
import app.startup.MarketSwitchDeepLinkAction
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.teldevo.logging.AppErrorCategory

/**
 * Tracks the life of each Braze in-app message (shown, clicked, button clicked, dismissed) and
 * routes the links of its clicks through the app's deep link chain, with the market check.
 */
class BrazeInAppMessageListener(
    private val deepLinkRouter: DeepLinkRouter,
    private val marketSwitchHandler: DifferentMarketHandler,
    private val activityActionHandler: ActivityActionViewModel,
    private val inAppMessageTracker: InAppMessageTracker,
    private val deepLinkDataResolver: DeepLinkTargetResolver,
) : IInAppMessageManagerListener {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        inAppMessageTracker.trackInteraction("impression", detail = null, inAppMessage = inAppMessage)
        return InAppMessageOperation.DISPLAY_NOW
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        inAppMessageTracker.trackInteraction("click", detail = inAppMessage.uri?.toString(), inAppMessage = inAppMessage)
        return routeClick(inAppMessage.clickAction, inAppMessage.uri)
    }

    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
        inAppMessageTracker.trackInteraction("click", button.id.toString(), button.uri?.toString(), inAppMessage)
        return routeClick(button.clickAction, button.uri)
    }

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
        inAppMessageTracker.trackInteraction("dismiss", detail = null, inAppMessage = inAppMessage)
    }

    /**
     * A link click is handled here (true): the message is closed and the link routed. Any other
     * click is left to Braze (false).
     */
    private fun routeClick(clickAction: ClickAction, uri: Uri?): Boolean {
        if (clickAction != ClickAction.URI || uri == null) return false
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
        activityActionHandler.postActivityAction(
            MarketSwitchDeepLinkAction(marketSwitchHandler, deepLinkRouter, uri, deepLinkDataResolver) {
                HtgErrorUtils.logThrowable(it, AppErrorCategory.deeplink)
            }
        )
        return true
    }
}
