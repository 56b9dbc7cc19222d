/*
 * Saves and restores a Parcelable wrapper of search parameters in a SavedStateHandle, keyed by a
 * caller-chosen state id.
 */
package app.search6

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.teldevo.shared.common.search.SearchParams
import kotlinx.parcelize.Parcelize

class SearchStateHolder(
    private val savedStateHandle: SavedStateHandle,
) {

    /**
     * Returns null when nothing was stored under stateId.
     */
    fun getSearchState(stateId: String): SearchState? =
        savedStateHandle[stateId]

    fun setSearchState(stateId: String, searchState: SearchState) {
        savedStateHandle[stateId] = searchState
    }

    @Parcelize
    data class SearchState(
        val searchParams: SearchParams,
    ) : Parcelable
}
