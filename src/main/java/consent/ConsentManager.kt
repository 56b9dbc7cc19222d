package consent

import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds the user's consent list: loaded from storage (filled up with defaults) and saved back after validation.
 * ConsentManagerFactory.createManager builds it.
 */
interface ConsentManager {
    val stateFlow: SharedFlow<ConsentStateEvent>

    val currentState: ConsentState

    suspend fun loadConsents()

    suspend fun saveConsents(consentList: ConsentList)
}
