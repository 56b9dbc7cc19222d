package ui.search

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.screen.ScreenTracking
import app.screen.TrackedViewModel

class SelectedItemsViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(
    savedStateHandle,
), SelectedItemsHolder {

    /**
     * Changes go through saved state and are then forwarded to selectedItemsFlow by the callback.
     */
    override var selectedItems: List<Any> by savedStateProperty(emptyList<Any>(), ::selectedItemsChanged)

    /**
     * Starts with the restored value, so collectors see it before any change.
     */
    override val selectedItemsFlow: MutableStateFlow<List<Any>> = MutableStateFlow(selectedItems)

    private fun selectedItemsChanged(newValue: List<Any>) {
        launch { selectedItemsFlow.emit(newValue) }
    }

    override fun getTrackingState(): ScreenTracking {
        // Throws on purpose, since this model must never be tracked as its own screen.
        error("This should not be tracked as a separate screen")
    }
}
