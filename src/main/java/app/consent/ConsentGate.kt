/*
 * Decides whether to show the consent prompt and then waits until consent is set. When the facade
 * holds no consent data, it calls only onUnavailable. Otherwise it may call onNotConsented once,
 * then suspends until a state with consent set appears and calls onConsented once.
 */
package app.consent

import app.di.UserSession
import consent.ConsentState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

class ConsentGate(
    private val userSession: UserSession,
    private val consentFacadeHandler: ConsentFacadeHandler,
) {
    suspend fun runIfConsented(
        onNotConsented: () -> Unit,
        onConsented: () -> Unit,
        onUnavailable: () -> Unit,
    ) {
        val consentData = consentFacadeHandler.awaitFacade().currentState as? ConsentState.ConsentData
        if (consentData == null) {
            onUnavailable()
            return
        }

        // Logged-in users with no stored consent get everything granted instead of being prompted,
        // unless restoring leaves consent unset.
        if (userSession.isLoggedIn() && !consentData.isConsentSet) {
            consentFacadeHandler.restoreConsent()
            // Re-reads the state because restoreConsent returns nothing and saving may not leave
            // consent set.
            val restored = consentFacadeHandler.awaitFacade().currentState as? ConsentState.ConsentData
            if (restored?.isConsentSet != true) onNotConsented()
        } else if (!consentData.isConsentSet) {
            onNotConsented()
        }

        // The flow includes the current state, so onConsented runs at once when consent is already
        // set; take(1) limits it to one call.
        consentFacadeHandler.consentStateFlow()
            .filter { it is ConsentState.ConsentData && it.isConsentSet }
            .take(1)
            .collect { onConsented() }
    }
}
