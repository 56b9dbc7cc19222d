/*
 * Holds the consent landing screen's logic. It receives the fragment's actions as events and
 * answers them with navigation routes and consent calls on the facade handler. Its state is a
 * single isFromEu flag, read from environment settings and restored from the saved state handle
 * under a fixed key. On creation it stops the app-ready performance trace and starts facade
 * initialization in a coroutine.
 */
package com.teldevo.feature.consent.landing

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.feature.consent.ConsentErrorCategory
import app.errors2.HtgErrorSubCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import app.consent.ConsentFacadeHandler
import app.consent.ConsentTracker
import app.format.EnvironmentSettings
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.args.IndependentModeArgs
import app.args.UriArgs
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking

class ConsentLandingViewModel @Inject constructor(
    private val consentFacadeHandler: ConsentFacadeHandler,
    private val environmentSettings: EnvironmentSettings,
    private val openCustomTabRouteFactory: UriArgs,
    private val openConsentPreferencesRouteFactory: IndependentModeArgs,
    private val performanceTracker: PerformanceTracker,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    override val trackingState: ScreenTracking = TrackingScreen.CONSENT_LANDING.remember()
    override val logger: HtgErrorSubCategory
        get() = ConsentErrorCategory.landing

    /**
     * Built on first use, after trackingState is initialized, from the base tracker, this screen's
     * tracking screen and the handler.
     */
    private val consentFacade by lazy { ConsentTracker(tracker, trackingState.trackingScreen, consentFacadeHandler) }

    override fun onEventReceived(event: BaseEvent) {
        // Events of other screens are ignored
        if (event !is Action) return
        when (event) {
            is Action.OpenPrivacyPolicy -> emitRoute(
                openCustomTabRouteFactory.create(
                    UriArgs.Args(
                        uriString = environmentSettings.getPrivacyUrl(),
                        trackingScreen = TrackingScreen.LEGAL,
                    )
                )
            )

            is Action.OpenConsentPreferences -> {
                consentFacade.manage()
                emitRoute(
                    openConsentPreferencesRouteFactory.create(
                        IndependentModeArgs.Arguments()
                    )
                )
            }

            is Action.AcceptAll -> {
                consentFacade.acceptAll()
                // Started in a coroutine after the synchronous acceptAll call; unlike the other
                // two actions, this branch emits no route.
                launch { consentFacadeHandler.restoreConsent() }
            }
        }
    }

    /**
     * Runs in declaration order: after trackingState and consentFacade's delegate are set up, but
     * before mutableState is initialized, so nothing here may read state.
     */
    init {
        performanceTracker.stopTrace(PerformanceEvent2.APP_READY)
        launch { consentFacadeHandler.initializeFacade() }
    }

    /**
     * Seeded from environment settings, then passed to restoreStateFlow with the key below, which
     * ties it to the saved state handle.
     */
    private val mutableState = MutableStateFlow(State(isFromEu = environmentSettings.isFromEu()))
        .restoreStateFlow(CONSENT_LANDING_STATE_KEY)

    val state = mutableState.asStateFlow()

    sealed class Action : BaseEvent() {
        data object OpenPrivacyPolicy : Action()
        data object OpenConsentPreferences : Action()
        data object AcceptAll : Action()
    }

    @Parcelize
    data class State(val isFromEu: Boolean) : Parcelable

    companion object {
        private const val CONSENT_LANDING_STATE_KEY = "consent_landing_view_model_state"
    }
}
