/*
 * Plugs Braze into the app's push handling and, when remote config allows it, into analytics.
 * initialize returns early if the Braze feature flag is disabled. Otherwise it starts
 * BrazeInitializer and then adds a new BrazeEventTracker, whose construction configures the SDK,
 * as a tracker listener. The other callbacks act directly on the Braze singleton obtained through
 * Braze.getInstance.
 */
package qa

import android.app.Application
import android.content.Context
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.di.AppConfig
import app.di.UserSession
import app.debugutil.FeatureFlag
import app.location.LocationFetcher
import marketing.BrazeInitializer
import app.feed.offers.OfferCollection
import app.holder.PushNotificationHandler
import app.config2.DataLoader
import app.config2.isConfigDisabled
import app.state.AppPersistentState
import app.tracking.Tracker

class BrazeIntegration(
    private val tracker: Tracker,
    private val localConfig: AppConfig,
    private val userSession: UserSession,
    private val appPersistentState: AppPersistentState,
    private val locations: OfferCollection,
    private val remoteConfig: DataLoader,
) : PushNotificationHandler {

    /**
     * Returns what Braze reports, which is false for messages that are not Braze pushes, so the
     * caller can pass those on elsewhere.
     */
    override fun handleMessage(context: Context, message: RemoteMessage): Boolean {
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
    }

    override fun init() {
        // Lets the SDK send outbound network requests.
        Braze.outboundNetworkRequestsOffline = false
    }

    override fun showNotification(context: Context, locationRequestHelper: LocationFetcher) {
        // Records the last location on the current Braze user when the fetcher supplies one; with
        // no current user, nothing is stored.
        locationRequestHelper.requestLastLocation(context) { location ->
            Braze.getInstance(context).currentUser?.setLastKnownLocation(
                location.latitude,
                location.longitude,
                location.altitude,
                location.accuracy.toDouble()
            )
        }
    }

    override fun onTokenRefreshed(context: Context, token: String) {
        val braze = Braze.getInstance(context)
        // This is needed because automatic Firebase registration is turned off in the Braze
        // config.
        braze.registeredPushToken = token
    }

    override fun initialize(application: Application) {
        if (remoteConfig.isConfigDisabled(FeatureFlag.Braze)) {
            return
        }
        BrazeInitializer.instance.start(application)

        tracker.addListener(
            BrazeEventTracker(
                application,
                localConfig,
                userSession,
                appPersistentState,
                locations
            )
        )
    }
}
