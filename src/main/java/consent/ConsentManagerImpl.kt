/*
 * Loads stored consents and merges them with default items for the configured integrations. It
 * publishes the result both as the current state and as an event on a shared flow. loadConsents
 * and saveConsents run under one mutex, so state changes and emissions follow call order, and
 * currentState is a volatile snapshot that can be read without suspending.
 */
package consent

import app.environment2.SessionEnvironmentProvider
import app.time.Clock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConsentManagerImpl(
    private val envHandle: SessionEnvironmentProvider,
    private val consentListRepository: ConsentListRepository,
    private val consentDefaultValuesProvider: ConsentDefaultValuesProvider,
    private val consentListValidator: ConsentListValidator,
    private val config: ConsentConfig
) : ConsentManager {
    private val mutex = Mutex()

    /**
     * With no replay, subscribers that start late miss earlier events and must read currentState.
     * Emit waits for current subscribers while the mutex is still held.
     */
    private val _stateFlow = MutableSharedFlow<ConsentStateEvent>()
    override val stateFlow: SharedFlow<ConsentStateEvent>
        get() = _stateFlow.asSharedFlow()

    @Volatile
    private var _state: ConsentState = ConsentState.None
    override val currentState: ConsentState
        get() = _state

    override suspend fun loadConsents() = mutex.withLock {
        // Once data is loaded, later calls return without touching the repository, and only
        // saveConsents changes the state.
        if (_state is ConsentState.ConsentData) return@withLock

        val consentList = consentListRepository.loadConsents()
        val importedIntegrations = consentList.items.filter {
            config.supportedIntegration.contains(it.integration)
        }

        val hasMarketing = importedIntegrations.find {
            it.group == ConsentGroup.MARKETING
        } != null

        // Defaults are added only for supported integrations that are not already stored. Example:
        // if GOOGLE_ADS is stored in the marketing group and GOOGLE_ADS and META_ADS are
        // supported, the result is the stored GOOGLE_ADS plus a META_ADS default forced to DENIED.
        val newList = consentDefaultValuesProvider
            .allConsents()
            .filter { defaultValue ->
                importedIntegrations.firstOrNull {
                    it.integration == defaultValue.integration
                } == null
            }
            .filter {
                config.supportedIntegration.contains(it.integration)
            }
            .withDeniedMarketing(hasMarketing)

        val finalList = ConsentList(
            importedIntegrations + newList
        )

        // Persist only when marketing consents were already stored, so the added defaults are saved too.
        if (hasMarketing) {
            consentListValidator.validate(config.supportedIntegration, finalList)
            consentListRepository.saveConsents(finalList)
        }

        // isConsentSet is true when at least one supported integration came from storage.
        _state = ConsentState.ConsentData(
            finalList,
            envHandle.state.isFromEu,
            importedIntegrations.isNotEmpty()
        )
        _stateFlow.emit(ConsentStateEvent(_state))
    }

    override suspend fun saveConsents(consentList: ConsentList) = mutex.withLock {
        consentListValidator.validate(config.supportedIntegration, consentList)
        consentListRepository.saveConsents(consentList)

        // Here isConsentSet is true whenever the saved list has any items.
        _state = ConsentState.ConsentData(
            consentList,
            envHandle.state.isFromEu,
            consentList.items.isNotEmpty()
        )
        _stateFlow.emit(ConsentStateEvent(_state))
    }

    // Newly added integrations are marked as denied, with a timestamp, once marketing consents exist.
    private fun List<ConsentItem>.withDeniedMarketing(hasMarketing: Boolean): List<ConsentItem> {
        if (!hasMarketing) return this
        return map {
            it.copy(status = ConsentStatus.DENIED, timestampInMs = Clock.now())
        }
    }
}
