/*
 * Runs a feedback sheet. On creation it reads the facade's state and either keeps the sheet open
 * or navigates back. User events then toggle criteria, dismiss the sheet, open the stored contact
 * URL, or submit the selected criteria. State lives in a saved parcelable read through
 * `savedParcelable` and is exposed as `uiState`.
 */
package com.teldevo.feature.csat.sheet

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.context.toBroadcastFlow
import app.errors2.HtgErrorSubCategory
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.ScreenTracking
import com.teldevo.feature.csat.CsatError
import com.teldevo.shared.common.tracking.TrackingScreen
import csat.CsatCriterion
import csat.CsatFacade
import csat.CsatState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.actions.ShowInAppReviewActionFactory
import app.args.UriArgs

class CsatSheetViewModel(
    private val googlePlayInAppReviewRouteFactory: ShowInAppReviewActionFactory,
    private val openCustomTabRouteFactory: UriArgs,
    private val csatFacade: CsatFacade,
    savedStateHandle: SavedStateHandle,
) :
    NavViewModel(savedStateHandle) {

    private val _state by savedParcelable(State())
    private val closeAllowed = false
    val uiState = _state.toBroadcastFlow()

    init {
        when (val data = csatFacade.getState()) {
            is CsatState.Data -> {
                // A complete survey with a contact URL stays open and stores that URL. A complete
                // one without a URL goes back. An incomplete `Data` stays open with no URL, and
                // any non-`Data` state goes back.
                if (data.isComplete && data.contactUrlString != null) {
                    _state.update { it.copy(supportUrl = data.contactUrlString!!.value) }
                } else if (data.isComplete) {
                    emitRoute(BackRoute())
                }
            }

            else -> emitRoute(BackRoute())
        }
    }

    override val logger: HtgErrorSubCategory = CsatError.csatSheet

    /**
     * Always false, because `closeAllowed` is a constant false.
     */
    override val isTrackingEnabled: Boolean = closeAllowed

    override val trackingState: ScreenTracking =
        TrackingScreen.NOT_AVAILABLE.remember()

    override fun onEventReceived(event: BaseEvent) {
        // `GoBack` only marks the sheet closed and emits no route, unlike `DismissRequest`.
        when (event) {
            is NavigationEvent.GoBack -> _state.update { it.copy(isOpen = false) }
            is SheetEvent -> when (event) {
                is SheetEvent.SelectInfluence -> _state.update {
                    // Flips only the entries whose criterion equals the event's criterion, so
                    // selecting the same one twice deselects it; all other entries are kept as
                    // they are.
                    val currentInfluences = it.influences.map { influence ->
                        val isTheSame = influence.value == event.influence.value
                        if (isTheSame) {
                            influence.copy(isSelected = !influence.isSelected)
                        } else {
                            influence
                        }
                    }
                    it.copy(influences = currentInfluences)
                }

                SheetEvent.DismissRequest -> {
                    _state.update { it.copy(isOpen = false) }
                    emitRoute(BackRoute())
                }

                SheetEvent.ScheduleCall -> {
                    // When no support URL was stored in `init`, only the back route is emitted.
                    _state.value.supportUrl?.let {
                        emitRoute(openCustomTabRouteFactory.create(UriArgs.Args(it)))
                    }
                    emitRoute(BackRoute())
                }

                is SheetEvent.SubmitFeedback -> {
                    // The selected criteria are read when the coroutine runs. The back and review
                    // routes below are emitted without waiting for `submit` to finish.
                    launch {
                        val criteria = _state.value.influences.filter { it.isSelected }.map { it.value }
                        csatFacade.submit(criteria)
                    }

                    emitRoute(BackRoute())
                    // The review route is emitted after the back route.
                    emitRoute(googlePlayInAppReviewRouteFactory.create(Unit))
                }
            }
        }
    }


    @Parcelize
    data class State(
        val influences: List<Influence> = CsatCriterion.entries.map { Influence(false, it) },
        val supportUrl: String? = null,
        val isOpen: Boolean = true,
    ) : Parcelable

    @Parcelize
    data class Influence(val isSelected: Boolean, val value: CsatCriterion) : Parcelable

    sealed class SheetEvent : BaseEvent() {
        data class SelectInfluence(val influence: Influence) : SheetEvent()
        data object DismissRequest : SheetEvent()
        data object ScheduleCall : SheetEvent()
        data object SubmitFeedback : SheetEvent()
    }
}
