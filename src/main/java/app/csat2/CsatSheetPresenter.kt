/*
 * Drives the CSAT rating sheet by mirroring the facade's CSAT state into a two-case UI state and
 * turning user events into facade calls. On construction it subscribes to facade change events,
 * applies the current state, then starts a load. Each update goes through handleResult, which also
 * sends one analytics event whenever the prompt gate returns a context. Rating calls the facade
 * and may navigate to the sheet route, while dismissing marks the flow complete. All work runs in
 * the coroutine context passed in, so that context's lifetime bounds the subscription.
 */
package app.csat2

import android.os.Parcelable
import app.args.OpenCsatSheetRouteFactory
import app.context.toBroadcastFlow
import app.csat.CsatPromptGate
import app.screen.BaseEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.data2.AnalyticsContext
import com.teldevo.shared.common.tracking.TrackingScreen
import csat.CsatState as Csat
import csat.CsatChangedEvent
import csat.CsatFacade
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import tracking2.SdkTrackingContext

class CsatSheetPresenter(
    private val openCsatSheetRouteFactory: OpenCsatSheetRouteFactory,
    private val facade: CsatFacade,
    private val csatContextProvider: CsatPromptGate,
    private val tracker: Tracker,
    private val trackingScreen: TrackingScreen,
    private val navigate: (Any) -> Unit,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {

    /**
     * Starts as Incomplete, so the UI shows nothing submitted until the first facade state
     * arrives.
     */
    private val state = MutableStateFlow<CsatState>(CsatState.Incomplete)
    val uiState: StateFlow<CsatState> = state.toBroadcastFlow()

    init {
        launch {
            facade.observe()
                .onSubscription {
                    // Apply the current value first, then ask the facade to refresh it.
                    handleResult(facade.getState())
                    // The load is launched only after the subscription exists, so change events it
                    // emits are collected and not missed.
                    launch { facade.load() }
                }
                .filterIsInstance<CsatChangedEvent>()
                .collect { handleResult(it.csat) }
        }
    }

    private fun handleResult(result: Csat) {
        when (result) {
            is Csat.Data -> {
                state.value = CsatState.Data(result.isComplete)
                // Tracking is sent only when the gate returns a context; toContext may still yield
                // null when the context has no schema.
                csatContextProvider.claimPrompt(result)?.also { context ->
                    tracker.beginScreen(trackingScreen)
                        .withCategoryActionLabel(
                            category = "rate_app",
                            action = "tap",
                            label = "submit_feedback",
                            property = null,
                        )
                        .withContext(context.toContext())
                        .send()
                }
            }
            // None and NotAvailable both collapse to Incomplete; only Data can mark the sheet
            // complete.
            Csat.None -> state.value = CsatState.Incomplete
            Csat.NotAvailable -> state.value = CsatState.Incomplete
        }
    }

    fun onEvent(event: CsatEvent) {
        when (event) {
            is CsatEvent.Rate -> launch {
                facade.rate(event.rating)
                val result = facade.getState() as Csat.Data

                // Navigates when the rating left the flow incomplete or a contact URL exists; a
                // complete result with a null URL stays put.
                if (!result.isComplete || result.contactUrlString != null) {
                    navigate(openCsatSheetRouteFactory.create(Unit))
                }
            }
            // Dismiss changes no UI state directly; any resulting facade change arrives through
            // the observed events.
            CsatEvent.Dismiss -> launch { facade.complete() }
        }
    }

    @Parcelize
    sealed class CsatState : Parcelable {

        @Parcelize
        object Incomplete : CsatState()

        @Parcelize
        data class Data(val isComplete: Boolean) : CsatState()
    }

    sealed class CsatEvent : BaseEvent() {
        data class Rate(val rating: Int) : CsatEvent()
        object Dismiss : CsatEvent()
    }
}

/**
 * The SDK context as a tracking context; null when it has no schema.
 */
private fun AnalyticsContext.toContext(): SdkTrackingContext? =
    jsonSchema?.let { SdkTrackingContext(jsonData = jsonValues, jsonSchema = it.value) }
