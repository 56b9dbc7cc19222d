/*
 * Sets up Firebase Analytics for the app: it switches collection on, adds an EventTracker as a
 * listener of tracker, and applies the user's consent choice to every consent type and to
 * collection.
 */
package app.tracking4

import android.content.Context
import app.config2.DataLoader
import app.di.UserSession
import app.tracking.Tracker
import com.google.firebase.analytics.FirebaseAnalytics

class TrackingFacade(
    private val tracker: Tracker,
    private val remoteConfig: DataLoader,
    private val userSession: UserSession,
) {
    fun enableAnalyticsCollection(context: Context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }

    /**
     * Builds a new EventTracker on each call and hands it the facade's remote config and user
     * session.
     */
    fun registerAnalyticsTracker(context: Context) {
        tracker.addListener(EventTracker(context, remoteConfig, userSession))
    }

    fun setConsent(context: Context, analyticsAllowed: Boolean) {
        // GRANTED or DENIED is chosen once and reused for every entry of consentMap.
        val consentType =
            if (analyticsAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        // All four consent types, analytics storage included, follow analyticsAllowed.
        val consentMap = mapOf(
            FirebaseAnalytics.ConsentType.AD_STORAGE to consentType,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to consentType,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentType,
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentType,
        )
        FirebaseAnalytics.getInstance(context).setConsent(consentMap)
        // Runs after setConsent, and enables collection only when analyticsAllowed is true.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(analyticsAllowed)
    }
}
