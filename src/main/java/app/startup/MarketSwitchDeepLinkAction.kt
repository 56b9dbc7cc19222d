/*
 * Resolves a URI into a deep link, then lets the market-switch handler choose between routing it
 * normally and starting a DeepLinkNavigation for it. Both paths use the same resolved deep link
 * and run against the given activity.
 */
package app.startup

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.context.catchUnlessCancelled
import app.deeplink.market.DeepLinkRouter
import app.deeplink.market.DeepLinkTargetResolver
import app.deeplink.market.DifferentMarketHandler
import app.base2.Route
import app.navigation2.ActivityAction
import app.navigation3.DeepLinkNavigation
import com.teldevo.feature.shared.base.activity.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class MarketSwitchDeepLinkAction(
    private val marketSwitchHandler: DifferentMarketHandler,
    private val deepLinkRouter: DeepLinkRouter,
    private val uri: Uri,
    private val deepLinkDataResolver: DeepLinkTargetResolver,
    private val onErrorCompletion: (Throwable) -> Unit,
) : ActivityAction {
    override fun apply(activity: BaseActivity) {
        activity.lifecycleScope.launch {
            // Resolved once inside the coroutine, so both callbacks below receive the same object.
            val deepLink = deepLinkDataResolver.resolveLinkSafely(uri)
            marketSwitchHandler.handleDeepLink(
                activity = activity,
                deepLink = deepLink,
                continueCallback = {
                    activity.lifecycleScope.launch {
                        deepLinkRouter.resolve(activity, deepLink)
                            .asFlow()
                            .catchUnlessCancelled(shouldThrow = false, onErrorCompletion)
                            .collect { navigationRoute ->
                                (navigationRoute as Route).startFromActivity(activity)
                            }
                    }
                },
                switchCallback = {
                    DeepLinkNavigation(deepLink).startFromActivity(activity)
                }
            )
        }
    }
}
