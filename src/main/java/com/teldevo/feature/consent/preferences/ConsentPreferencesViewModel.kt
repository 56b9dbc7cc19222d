/*
 * Drives the consent preferences screen. Once the consent facade is initialized, each ConsentData
 * emission replaces the shown items and clears the loading flag. A toggle event flips one
 * integration only in local state. Each of the two accept events reports to ConsentTracker, then
 * either calls restoreConsent or pushes the locally edited list to the facade. In independent
 * mode, an accept ends by navigating back after the facade call finishes.
 */
package com.teldevo.feature.consent.preferences

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.IndependentModeArgs
import app.consent.ConsentFacadeHandler
import app.consent.ConsentTracker
import app.consent.effectiveState
import app.consent.hasGrantedOptionalIntegration
import app.consent.withDefaultStates
import app.consent.withIntegrationState
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.consent.ConsentErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import consent.ConsentIntegration
import consent.ConsentItem
import consent.ConsentList
import consent.ConsentState
import consent.ConsentStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute

class ConsentPreferencesViewModel(
    private val consentFacadeHandler: ConsentFacadeHandler,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.CONSENT_PREFERENCES.remember()

    /**
     * Built on first use, so it is only created when an accept event arrives.
     */
    private val facadeActions: ConsentTracker by lazy {
        ConsentTracker(tracker, trackingState.trackingScreen, consentFacadeHandler)
    }

    /**
     * Read once. isIndependentMode decides whether an accept also emits a BackRoute.
     */
    private val args: IndependentModeArgs.Arguments =
        ConsentPreferencesIntentFactory.fromSavedState(savedStateHandle)

    init {
        // Wait for the facade, then mirror every consent data update into the state
        launch {
            // Consent updates are only collected after initializeFacade returns.
            consentFacadeHandler.initializeFacade()
            consentFacadeHandler.consentStateFlow()
                .filter { it is ConsentState.ConsentData }
                .map { it as ConsentState.ConsentData }
                .collect { consentData ->
                    mutableState.update {
                        // Replaces the items wholesale, so an emission that arrives after toggling
                        // overwrites toggles that were not yet accepted.
                        it.copy(
                            items = consentData.consentList.items,
                            isAnyNonNecessaryGranted = consentData.consentList.items.hasGrantedOptionalIntegration(),
                            isLoading = false
                        )
                    }
                }
        }
    }

    /**
     * The defaults show an empty, loading screen until the first ConsentData arrives.
     */
    @Parcelize
    data class State(
        val items: List<ConsentItem> = emptyList(),
        val isAnyNonNecessaryGranted: Boolean = false,
        val isLoading: Boolean = true,
    ) : Parcelable

    private val mutableState: MutableStateFlow<State> =
        MutableStateFlow(State()).restoreStateFlow("consent_preferences_view_model_state")
    val stateFlow: StateFlow<State> = mutableState.toBroadcastFlow()

    override val logger: HtgErrorSubCategory
        get() = ConsentErrorCategory.preferences

    override fun onEventReceived(event: BaseEvent) {
        when (event) {
            is ConsentPreferencesEvent -> when (event) {
                // restoreConsent gets no items, so local toggles are not sent on this path.
                ConsentPreferencesEvent.AcceptFullConsent -> {
                    facadeActions.acceptAll()
                    launch {
                        consentFacadeHandler.restoreConsent()
                        // Navigation waits for restoreConsent to finish and happens only in
                        // independent mode.
                        if (args.isIndependentMode) emitRoute(BackRoute())
                    }
                }

                ConsentPreferencesEvent.AcceptConsent -> {
                    // This choice only affects tracking. For example, if every optional
                    // integration is off, acceptNecessary is tracked, but the current list is
                    // still sent below.
                    if (stateFlow.value.isAnyNonNecessaryGranted) {
                        facadeActions.apply()
                    } else {
                        facadeActions.acceptNecessary()
                    }
                    launch {
                        // The list is built when the coroutine runs, not when the event arrives.
                        val updatedConsentList = ConsentList(
                            mutableState.value.items.withDefaultStates()
                        )
                        consentFacadeHandler.updateIntegrations(updatedConsentList)
                        if (args.isIndependentMode) emitRoute(BackRoute())
                    }
                }

                is ConsentPreferencesEvent.ChangeConsentStatus -> {
                    // An unknown integration name ends the handler with no state change.
                    val integration = ConsentIntegration.entries.find {
                        it.value == event.integrationName
                    } ?: return

                    // An integration with no item in the current list is also ignored.
                    val item = stateFlow.value.items.find {
                        it.integration == integration
                    } ?: return

                    // Example: GRANTED gives true, so false is passed below. A granted item
                    // becomes denied, and any other status becomes granted.
                    val newState = item.effectiveState() == ConsentStatus.GRANTED

                    val updatedItems = mutableState.value.items.withIntegrationState(integration, !newState)

                    // The flag is recomputed from the same updated list, so it stays in step with
                    // the items that the accept path relies on.
                    mutableState.update {
                        it.copy(
                            items = updatedItems,
                            isAnyNonNecessaryGranted = updatedItems.hasGrantedOptionalIntegration(),
                        )
                    }
                }
            }
            else -> {
                // no op
            }
        }
    }

    sealed class ConsentPreferencesEvent : BaseEvent() {
        data object AcceptFullConsent : ConsentPreferencesEvent()
        data object AcceptConsent : ConsentPreferencesEvent()
        /**
         * integrationName is matched against ConsentIntegration.value, not against the entry name.
         */
        data class ChangeConsentStatus(val integrationName: String) : ConsentPreferencesEvent()
    }

    companion object
}
