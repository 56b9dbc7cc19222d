/*
 * Sends consent screen interaction events to the tracker. Each public action tracks category
 * "consent" under the given screen, with its action name, and attaches the current consent
 * settings as context when they exist.
 */
package app.consent

import app.data2.AnalyticsContext
import app.tracking.Tracker
import com.teldevo.shared.common.tracking.TrackingScreen
import consent.ConsentState
import tracking2.SdkTrackingContext

class ConsentTracker(
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val consentFacadeHandler: ConsentFacadeHandler,
) {

    fun acceptAll() = track(tracker, "accept_all")

    fun acceptNecessary() = track(tracker, "accept_necessary")

    fun manage() = track(tracker, "manage")

    fun apply() = track(tracker, "apply")

    /**
     * Null when the state holds no consent data; throws if the handler's facade was never
     * initialized.
     */
    private fun currentConsent() =
        (consentFacadeHandler.getFacade().currentState as? ConsentState.ConsentData)
            ?.buildConsentSettings()

    /**
     * The shown callers never pass a label or value, so both stay null.
     */
    private fun track(tracker: Tracker, action: String, label: String? = null, value: String? = null) {
        tracker.beginScreen(trackingScreen)
            .withCategoryActionLabel("consent", action, label, value)
            .withContext(currentConsent()?.toContext())
            .send()
    }
}

/**
 * The SDK consent context as a tracking context; null when it has no schema.
 */
private fun AnalyticsContext.toContext(): SdkTrackingContext? =
    jsonSchema?.let { SdkTrackingContext(jsonData = jsonValues, jsonSchema = it.value) }
