/*
 * Runs the app's startup flow as a small state machine. It starts in LoadSettings, moves to
 * CheckConsent when onSettingsLoaded is called, and moves to Loaded when openTabs is called. Each
 * transition writes both mainState, exposed as uiState, and stateData, a single-event stream
 * exposed as stateLiveData. On construction it starts session sync, copies the current state into
 * the event stream, forwards shared errors, and sends an app-ready tracking event. The injected
 * factories build the routes that emitRoute publishes.
 */
package com.teldevo.ui.screens.main

import kotlinx.coroutines.flow.filterNotNull
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.tracking.TrackingScreen
import app.context.asLiveData
import app.context.toStateAdapter
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.lifecycle2.NonNullLiveData
import app.lifecycle2.SingleEventLiveData
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import app.args.ConsentLandingRouteFactory
import app.args.RestartMainRouteFactory
import app.args.TabsRouteFactory
import app.main.ErrorEventChannel
import app.main.SessionSyncer
import app.tracking.Tracker
import app.screen.ScreenTracking
import app.screen.TrackedViewModel

class MainViewModel(
    private val openConsentLandingRouteFactory: ConsentLandingRouteFactory,
    private val openTabsRouteFactory: TabsRouteFactory,
    private val performanceTracker: PerformanceTracker,
    private val restartMainRouteFactory: RestartMainRouteFactory,
    savedStateHandle: SavedStateHandle,
    sessionObserver: SessionSyncer,
    mainErrorState: ErrorEventChannel,
    tracker: Tracker,
) : TrackedViewModel(savedStateHandle) {

    sealed class MainState : Parcelable {
        @Parcelize
        data object LoadSettings : MainState()

        @Parcelize
        data object Loaded : MainState()

        @Parcelize
        data object CheckConsent : MainState()
    }

    /**
     * Backing field for the overridable tracker property, so the tracker can be swapped after
     * construction; init reads it through the override.
     */
    private var currentTracker: Tracker = tracker

    /**
     * Starts at LoadSettings and passes MAIN_VIEW_MODEL_STATE as the key to restoreLoadingState.
     */
    private val mainState =
        NonNullLiveData<MainState>(MainState.LoadSettings).restoreLoadingState(MAIN_VIEW_MODEL_STATE)

    override var tracker: Tracker
        get() = currentTracker
        set(value) {
            currentTracker = value
        }

    override val trackingState: ScreenTracking
        get() = TrackingScreen.NOT_AVAILABLE.remember()

    override val isTrackingEnabled: Boolean = false

    val uiState = mainState.toStateAdapter()

    private val stateData = SingleEventLiveData<MainState>()
    val stateLiveData = stateData.asLiveData()

    init {
        sessionObserver.startSync(this)
        // Seeds the event stream with whatever mainState holds at this point, so stateLiveData
        // matches uiState before any transition.
        stateData.value = mainState.value

        // Reports each error from the shared error state and then clears it there.
        launch {
            mainErrorState.errorFlow.filterNotNull().collect { error ->
                emitError(error)
                // Clears only after emitError has run, passing back the same error instance that
                // was reported.
                mainErrorState.clearLastError(error)
            }
        }

        this.tracker
            .beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel("device", "app_ready")
            .send()
    }

    /**
     * mainState and stateData must be written together on every transition, or uiState and
     * stateLiveData fall out of step.
     */
    private fun markLoaded() {
        mainState.value = MainState.Loaded
        stateData.value = MainState.Loaded
    }

    fun openTabs() {
        emitRoute(openTabsRouteFactory.create(Unit))
        // The tabs route is emitted before the state flips to Loaded.
        markLoaded()
    }

    fun restartMain() {
        emitRoute(restartMainRouteFactory.create(null))
    }

    fun onSettingsLoaded() {
        tracker
            .beginScreen(TrackingScreen.CONFIGURATION)
            .withCategoryActionLabel(category = "configuration", action = "settings_loaded")
            .send()
        // The configuration event is sent and the CONFIGURATION_READY trace stopped before the
        // state advances to CheckConsent.
        performanceTracker.stopTrace(PerformanceEvent2.CONFIGURATION_READY)

        mainState.value = MainState.CheckConsent
        stateData.value = MainState.CheckConsent
    }

    fun openConsentLanding() {
        emitRoute(openConsentLandingRouteFactory.create(Unit))
    }

    companion object {
        private const val MAIN_VIEW_MODEL_STATE = "main_view_model_state"
    }
}
