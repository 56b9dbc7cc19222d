/*
 * Base view model for a settings list that loads its items from a subclass as soon as it is
 * constructed and handles item clicks. Subclasses supply fetchItems and onItemClicked. State
 * starts with the given screen and an empty item list, and loaded items are written only if the
 * state did not change meanwhile. Events other than item clicks and navigation events are
 * rejected.
 */
package com.teldevo.feature.profile.settings.common

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.settings.components.SettingsListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import navigation.routes.BackRoute
import app.screen.BaseEvent
import app.screen.NavViewModel
import app.screen.NavViewModel.NavigationEvent

abstract class SettingsListBaseViewModel(
    screen: SettingsListScreen,
    savedStateHandle: SavedStateHandle,
) : NavViewModel(savedStateHandle) {

    private val _state by savedParcelable(SettingsListState(screen = screen))

    val state = _state.asStateFlow()

    init {
        startLoading()
    }

    protected abstract suspend fun fetchItems(coroutineScope: CoroutineScope): List<SettingsListItem>

    protected abstract fun onItemClicked(item: SettingsListItem)

    private fun startLoading() {
        // Loading stays true until the launched job ends, whether it finishes, fails or is
        // cancelled, because invokeOnCompletion runs in every case.
        setLoading(isLoading = true)
        launch {
            val stateFlow = _state
            // Fetches again if the state changed while the items were loading.
            while (true) {
                val currentState = stateFlow.value
                val items = fetchItems(coroutineScope = this)
                // The comparison uses the data class equals. If the screen or the items changed
                // during the fetch, for example because items were set to another list, the swap
                // fails and fetchItems runs again on the new state.
                if (stateFlow.compareAndSet(
                        expect = currentState,
                        update = currentState.copy(items = items),
                    )
                ) {
                    break
                }
            }
        }.invokeOnCompletion {
            setLoading(isLoading = false)
        }
    }

    override fun onEventReceived(event: BaseEvent) {
        // Any other event type throws IllegalArgumentException here and never reaches the when.
        require(event is SettingsListEvent || event is NavigationEvent) {
            "Only SettingsListEvent and NavigationEvent is supported but received $event"
        }

        when (event) {
            is SettingsListEvent.OnItemClicked -> {
                if (event.item.enabled) {
                    emitRoute(BackRoute())
                } else {
                    onItemClicked(event.item)
                }
            }

            else -> super.onEventReceived(event)
        }
    }

    @Parcelize
    data class SettingsListState(
        val screen: SettingsListScreen,
        val items: List<SettingsListItem> = emptyList(),
    ) : Parcelable

    sealed class SettingsListEvent : BaseEvent() {
        data class OnItemClicked(val item: SettingsListItem) : SettingsListEvent()
    }

    enum class SettingsListScreen {
        MARKET, LANGUAGE, CURRENCY, APPEARANCE
    }
}
