/*
 * Wraps a SharedDataStore in a ViewModel so its lifetime follows the owning scope.
 */
package app.di.orders

import androidx.lifecycle.ViewModel
import app.config2.SharedDataStore

public class SearchDataViewModel(private val searchDataProvider: SharedDataStore) : ViewModel() {

    public fun getSearchDataProvider(): SharedDataStore {
        return searchDataProvider
    }

}
