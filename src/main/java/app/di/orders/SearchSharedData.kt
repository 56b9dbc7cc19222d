package app.di.orders

import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchSharedDataInterface


/**
 * Cast: the store is assumed to hold SearchSharedDataInterface values.
 */
public fun SearchDataViewModel.getSearchSharedData(key: SharedDataId): SearchSharedDataInterface {
    return this.getSearchDataProvider().loadSharedData(key) as SearchSharedDataInterface
}
