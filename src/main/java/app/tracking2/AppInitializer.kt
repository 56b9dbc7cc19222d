/*
 * Wires the app's analytics, attribution and messaging SDK interactors together at lifecycle
 * points: process start, login, logout and deep-link collection. initialize registers the
 * analytics tracker, then initializes the Braze interactor, then installs the Braze in-app and
 * deep-link handlers, and initializes AppsFlyer last. Both Braze handlers share the same deep-link
 * router, resolver, market handler and activity handler instances.
 */
package app.tracking2

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.activity.ActivityActionViewModel
import qa.BrazeDeeplinkHandlerAdapter
import qa.BrazeInAppMessageListener
import qa.InAppMessageTracker
import app.deeplink.market.DeepLinkRouter
import app.deeplink.market.DeepLinkTargetResolver
import app.deeplink.market.DifferentMarketHandler
import app.holder.PushNotificationHandler
import app.location.LocationFetcher
import app.module.AppsFlyerManager
import app.tracking.Tracker
import app.tracking4.TrackingFacade
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager

class AppInitializer(
    private val appsFlyerInteractor: AppsFlyerManager,
    private val brazeInteractor: PushNotificationHandler,
    private val tracker: Tracker,
    private val deepLinkRouter: DeepLinkRouter,
    private val marketSwitchHandler: DifferentMarketHandler,
    private val locationRequestHelper: LocationFetcher,
    private val activityActionHandler: ActivityActionViewModel,
    private val brazeInAppMessageEventTracker: InAppMessageTracker,
    private val deepLinkDataResolver: DeepLinkTargetResolver,
    private val firebaseInteractor: TrackingFacade
) {

    fun initAppsFlyer(lifecycleScope: LifecycleCoroutineScope) {
        // The scope is passed straight through; this class keeps no reference to it.
        appsFlyerInteractor.startDeepLinkCollection(lifecycleScope)
    }

    fun login(context: Context, token: String) {
        // The same token goes to AppsFlyer's uninstall token and to the Braze interactor's token
        // refresh.
        appsFlyerInteractor.updateUninstallToken(context, token)
        brazeInteractor.onTokenRefreshed(context, token)
    }

    fun initialize(appContext: Application) {
        firebaseInteractor.registerAnalyticsTracker(appContext)
        brazeInteractor.initialize(appContext)
        configureBraze(appContext)
        appsFlyerInteractor.initialize(appContext)
    }

    private fun configureBraze(appContext: Application) {
        // Both calls replace process-wide Braze handlers, so calling configureBraze again swaps in
        // new instances. Only the in-app listener receives the event tracker.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(
            BrazeInAppMessageListener(deepLinkRouter, marketSwitchHandler, activityActionHandler, brazeInAppMessageEventTracker, deepLinkDataResolver)
        )
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(
            BrazeDeeplinkHandlerAdapter(deepLinkRouter, activityActionHandler, marketSwitchHandler, deepLinkDataResolver)
        )
        brazeInteractor.showNotification(appContext, locationRequestHelper)
    }

    fun logout(context: Context) {
        // Each interactor is restarted rather than cleared.
        appsFlyerInteractor.start(context)
        brazeInteractor.init()
        firebaseInteractor.enableAnalyticsCollection(context)
    }
}
