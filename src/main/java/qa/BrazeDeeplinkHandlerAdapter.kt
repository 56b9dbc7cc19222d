package qa

import android.content.Context
import app.activity.ActivityActionViewModel
import app.deeplink.market.DeepLinkRouter
import app.deeplink.market.DeepLinkTargetResolver
import app.deeplink.market.DifferentMarketHandler
import app.errors2.HtgErrorUtils
import app.startup.MarketSwitchDeepLinkAction
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import com.teldevo.logging.AppErrorCategory

/**
 * Braze's deep link handler: links opened from Braze (pushes, cards, in-app messages) go through
 * the app's own deep link chain, with the market check, instead of Braze's plain ACTION_VIEW.
 */
class BrazeDeeplinkHandlerAdapter(
    private val deepLinkRouter: DeepLinkRouter,
    private val activityActionHandler: ActivityActionViewModel,
    private val marketSwitchHandler: DifferentMarketHandler,
    private val deepLinkDataResolver: DeepLinkTargetResolver,
) : BrazeDeeplinkHandler() {

    override fun gotoUri(context: Context, uriAction: UriAction) {
        // With no activity started to run the action (a push opened while the app is closed),
        // Braze opens the link itself and the app's deep link entry takes it.
        if (!activityActionHandler.actions.hasActiveObservers()) {
            super.gotoUri(context, uriAction)
            return
        }
        activityActionHandler.postActivityAction(
            MarketSwitchDeepLinkAction(marketSwitchHandler, deepLinkRouter, uriAction.uri, deepLinkDataResolver) {
                HtgErrorUtils.logThrowable(it, AppErrorCategory.deeplink)
            }
        )
    }
}
