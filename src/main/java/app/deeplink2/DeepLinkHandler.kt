/*
 * Routes an incoming deep link from the main activity's intent: the URI, plus optional parcelable
 * data, becomes a DeepLink that the market-switch handler receives along with two actions. One
 * action resolves the link through the router and the other navigates to it directly. Resolution
 * runs in the activity's lifecycle scope, waits for the started state and starts each emitted
 * route. Errors other than cancellation open a switch prompt. A missing intent URI is logged
 * instead, and nothing is launched.
 */
package app.deeplink2

import androidx.lifecycle.lifecycleScope
import app.base2.Route
import app.deeplink.market.DeepLink
import app.errors2.HtgErrorUtils
import app.navigation3.DeepLinkNavigation
import app.switchprompt.SwitchPromptDialog
import com.teldevo.feature.shared.base.activity.BaseActivity
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.ui.screens.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.CancellationException

class DeepLinkHandler(
    private val deepLinkRouter: app.deeplink.market.DeepLinkRouter,
    private val marketSwitchHandler: app.deeplink.market.DifferentMarketHandler,
    private val deepLinkDataResolver: app.deeplink.market.DeepLinkTargetResolver,
) {
    private fun showSwitchPrompt(activity: BaseActivity) {
        SwitchPromptDialog().show(activity)
    }

    /**
     * Sets the router's enabled flag from the intent's "event_tracking_status" extra, which
     * defaults to true when absent, before resolving. The returned job is tied to the activity
     * lifecycle, so collection pauses below the started state and ends when the activity is
     * destroyed.
     */
    private fun startTracking(activity: BaseActivity, deepLink: DeepLink): Job {
        val trackingEnabled =
            activity.intent.getBooleanExtra("event_tracking_status", true)
        deepLinkRouter.setEnabled(trackingEnabled)

        return activity
            .lifecycleScope
            .launchWhenStarted {
                deepLinkRouter.resolve(activity, deepLink)
                    .asFlow()
                    .catch {
                        // Cancellation arrives when the lifecycle ends, so it is swallowed without
                        // a prompt. Any other error shows the switch prompt, and the flow then
                        // completes without starting a route.
                        if (it !is CancellationException) {
                            showSwitchPrompt(activity)
                        }
                    }
                    .collect { route ->
                        applyResolvedData(activity, route as Route)
                    }
            }
    }

    private fun applyResolvedData(activity: BaseActivity, route: Route) {
        activity.also {
            route.startFromActivity(it)
        }
    }

    /**
     * Returns the launched Job when the intent carries a URI, or Unit after logging when it does
     * not, which is why the declared type is Any.
     */
    fun handleDeepLink(mainActivity: MainActivity): Any {
        val dataUri = mainActivity.intent.data

        return if (dataUri != null) {
            mainActivity
                .lifecycleScope
                .run {
                    launch {
                        // Use the data passed with the intent if present, otherwise resolve it from the URI.
                        val deepLink = if (mainActivity.intent.hasExtra("deeplinkData")) {
                            DeepLink(
                                dataUri,
                                mainActivity.intent.getParcelableExtra<DeepLinkData>("deeplinkData")
                            )
                        } else {
                            deepLinkDataResolver.resolveLinkSafely(dataUri)
                        }

                        // Both lambdas reuse the same DeepLink instance; the market handler
                        // decides which of them runs.
                        marketSwitchHandler.handleDeepLink(
                            mainActivity,
                            deepLink,
                            { startTracking(mainActivity, deepLink) },
                            { DeepLinkNavigation(deepLink).startFromActivity(mainActivity) }
                        )
                    }
                }
        } else {
            HtgErrorUtils.logThrowable(
                IllegalStateException("The URI in the Intent is empty or invalid. Aborting deep link handling."),
                AppErrorCategory.deeplink
            )
            Unit
        }
    }

    companion object
}
