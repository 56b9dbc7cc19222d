package app.di.orders

import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchSharedDataInterface
import app.config2.SharedDataStore

/**
 * Unchecked cast: the store is assumed to hold SearchSharedDataInterface values.
 */
@Suppress("UNCHECKED_CAST")
public fun SearchDataViewModel.getSearchSharedData(key: SharedDataId): SearchSharedDataInterface {
    return (this.getSearchDataProvider() as SharedDataStore<SearchSharedDataInterface>).loadSharedData(key)
}
