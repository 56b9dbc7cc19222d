package comparison

import com.teldevo.shared.common.model.feed.SearchFeedIndex
import kotlinx.coroutines.flow.Flow

/**
 * Holds the feed indices of the offers picked for comparison.
 */
interface ComparisonItemsStorage {
    fun getItems(): List<SearchFeedIndex>

    fun saveItems(items: List<SearchFeedIndex>)

    /**
     * Emits the current items, then every saved change.
     */
    fun observeItems(): Flow<List<SearchFeedIndex>>
}
