/*
 * Creates the SDK consent manager once with a fixed list of ad integrations, loads its stored
 * consents, and serves it to the other consent classes. All methods share the single facade field,
 * and getFacade and everything built on it throw until initializeFacade has stored a non-null
 * manager. Saving writes the items through the manager first and then submits each one as a
 * granted or denied integration to the event listener. restoreConsent marks every current item
 * granted and saves it through that same path.
 */
package app.consent

import app.errors2.HtgErrorUtils
import app.tracking.EventListener
import com.teldevo.feature.consent.ConsentErrorCategory
import com.teldevo.sdk.model.error.ModelError
import consent.ConsentConfig
import consent.ConsentIntegration
import consent.ConsentList
import consent.ConsentManager
import consent.ConsentState
import consent.ConsentStateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

class ConsentFacadeHandler(
    private val sdkConsentFacadeFactory: ConsentFacadeFactory,
    private val consentIntegrationManager: EventListener,
) {

    /**
     * Stays null until the factory returns a manager, so a null result lets the next
     * initializeFacade call try again.
     */
    private var facade: ConsentManager? = null

    /**
     * Throws IllegalStateException from getFacade when the factory produced no manager.
     */
    suspend fun awaitFacade(): ConsentManager {
        initializeFacade()
        return getFacade()
    }

    suspend fun initializeFacade() {
        // Skips creation only once a non-null manager has been stored.
        if (facade != null) return
        val facade = sdkConsentFacadeFactory.createFacade(
            ConsentConfig(
                listOf(
                    ConsentIntegration.ALL_NECESSARY_SERVICES,
                    ConsentIntegration.GOOGLE_ADS,
                    ConsentIntegration.META_ADS,
                    ConsentIntegration.CRITEO_ADS,
                    ConsentIntegration.MICROSOFT_ADS,
                    ConsentIntegration.TIKTOK_ADS,
                    ConsentIntegration.X_ADS,
                    ConsentIntegration.RELIZ_ADS,
                    ConsentIntegration.REMERGE_ADS,
                ),
            ),
        )
        // Stored before loading, so getFacade already returns this manager while loadConsents
        // runs.
        this.facade = facade
        facade?.loadConsents()
    }

    /**
     * Throws IllegalStateException when called before a successful initializeFacade.
     */
    fun getFacade() = facade ?: error("ConsentFacade not initialized")

    // States carried by facade events, merged with the facade's current state
    fun consentStateFlow(): Flow<ConsentState> = merge(
        getFacade().stateFlow
            .mapNotNull { consent -> (consent as? ConsentStateEvent)?.state },
        flowOf(getFacade().currentState),
    )

    /**
     * Integrations are pushed only after saveConsents succeeds. A ModelError is logged and
     * swallowed, so neither step is applied for it; other exceptions propagate.
     */
    suspend fun updateIntegrations(consentItems: ConsentList) {
        try {
            getFacade().saveConsents(consentItems)
            pushIntegrations(consentItems)
        } catch (e: ModelError) {
            HtgErrorUtils.logThrowable(e, ConsentErrorCategory.sdk)
        }
    }

    suspend fun restoreConsent() {
        // Does nothing unless the current state carries consent data.
        val consentData = getFacade().currentState as? ConsentState.ConsentData ?: return
        // For example, items [GOOGLE_ADS DENIED, META_ADS UNDEFINED] become [GOOGLE_ADS GRANTED,
        // META_ADS GRANTED], each stamped with the current time.
        val restored = consentData.consentList.items.withAllGranted()
        updateIntegrations(ConsentList(restored))
    }

    /**
     * Each item becomes one tracking integration, granted only when its status is GRANTED.
     */
    private fun pushIntegrations(consentItems: ConsentList) {
        consentIntegrationManager.submit(
            consentItems.items.map { consent ->
                consent.toIntegrationConsent()
            },
        )
    }
}
