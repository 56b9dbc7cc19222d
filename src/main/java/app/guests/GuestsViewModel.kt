/*
 * Holds the guests filter state for a screen and returns the edited search params as a result.
 * Initial params and guests come from navigation arguments in the `SavedStateHandle`, are placed
 * in a `MutableStateFlow` and wrapped by `restoreStateFlow` under a fixed key. The aliased
 * `PersonsFilter` is created from the initial guests, and its `searchParamsLive` emissions are
 * merged back into that state. `onApply` sends a tracking event, emits the current params with the
 * caller's result key, and then emits a back route.
 */
package app.guests

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.args.DetailsResultArgs
import app.args.GuestsNavigation
import app.databinding2.GuestsViewModel as PersonsFilter
import app.fragment.ArgsBoundViewModel
import app.fragment.DialogResultHost
import navigation.routes.BackRoute
import app.screen.ScreenTracking
import app.screen.TrackedViewModel
import app.tracking.Tracker
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class GuestsViewModel(
    override var tracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : TrackedViewModel(
    savedStateHandle
) {
    /**
     * Carries the initial search params, the initial guests and the `resultKey` used later in
     * `onApply`.
     */
    private val searchParamsSource: GuestsNavigation.GuestsArgs =
        ArgsBoundViewModel.argsFromSavedStateHandle(savedStateHandle)
    /**
     * The incoming params are copied through `toMap` into a new `SearchFiltersParams`, so later
     * edits build on this copy.
     */
    private val stateFlow =
        MutableStateFlow(
            State(
                searchParams = SearchFiltersParams(searchParamsSource.searchParams.toMap()),
                guests = searchParamsSource.guests
            )
        ).restoreStateFlow("jm_guests_state")
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    /**
     * Declared after `stateFlow`, so `state.value` is already set here. `trackingState` is a
     * getter, so its later declaration does not matter.
     */
    private val personsFilter =
        PersonsFilter(trackingState.trackingScreen, tracker, state.value.guests, "jm_persons_filter")

    override val trackingState: ScreenTracking
        get() = TrackingScreen.JM_PERSONS_FILTERS.remember()


    init {
        launch {
            // Each emission copies only the adults, children, children ages and pets keys into the
            // current params, and every other key keeps its value. `guests` is read from
            // `personsFilter` at the time of that emission.
            personsFilter.searchParamsLive.collect { searchParams ->
                stateFlow.update {
                    it.copy(
                        searchParams =
                        it.searchParams.edit()
                            .copyParams(
                                searchParams,
                                SearchParamsKey.ADULTS,
                                SearchParamsKey.CHILDREN,
                                SearchParamsKey.CHILDREN_AGES,
                                SearchParamsKey.PETS
                            )
                            .toSearchParams(),
                        guests = personsFilter.guests
                    )
                }
            }
        }
    }

    /**
     * Parcelable so it can be stored in saved state. `isLoading` defaults to false and is never
     * changed in this class.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val searchParams: SearchParams,
        val guests: Guests
    ) : Parcelable

    fun getPersonsFilter(): PersonsFilter {
        return personsFilter
    }

    fun onApply() {
        // The tracking event is sent before any route is emitted.
        val builder = tracker.beginScreen(trackingState.trackingScreen)
            .withCategoryActionLabel(
                "jm_persons_filter",
                "apply"
            )
        builder.send()
        // The result carries the latest state's params and is emitted before `BackRoute`.
        emitRoute(DialogResultHost(DetailsResultArgs.Arguments(state.value.searchParams, searchParamsSource.resultKey)))
        emitRoute(BackRoute())
    }
}
