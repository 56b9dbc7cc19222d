/*
 * Stores the feed indexes selected for comparison in a savedStateProperty backed by the
 * SavedStateHandle and mirrors every write into a StateFlow: saveItems sets the property, its
 * change callback emits the new list, and observeItems exposes that flow.
 */
package ui.search

import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import comparison.ComparisonItemsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.screen.ScreenTracking
import app.screen.TrackedViewModel

class SelectedItemsViewModel(savedStateHandle: SavedStateHandle) : TrackedViewModel(
    savedStateHandle,
), ComparisonItemsStorage {

    var selectedItems: List<SearchFeedIndex> by savedStateProperty(emptyList<SearchFeedIndex>(), ::selectedItemsChanged)

    val selectedItemsFlow: MutableStateFlow<List<SearchFeedIndex>> = MutableStateFlow(selectedItems)

    private fun selectedItemsChanged(newValue: List<SearchFeedIndex>) {
        // Emission runs in a launched coroutine, so observers may see the new list only after
        // saveItems has returned.
        launch { selectedItemsFlow.emit(newValue) }
    }

    override fun getItems(): List<SearchFeedIndex> = selectedItems

    override fun saveItems(items: List<SearchFeedIndex>) {
        selectedItems = items
    }

    override fun observeItems(): Flow<List<SearchFeedIndex>> = selectedItemsFlow

    /**
     * Any read of this property throws IllegalStateException through error.
     */
    override val trackingState: ScreenTracking
        get() = error("This should not be tracked as a separate screen")
}
