/*
 * Route factory for a results screen whose parcelable arguments carry the result key, search
 * parameters, session id and optional filters, plus which section to scroll to.
 */
package app.args

import android.os.Parcelable

import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.search.SearchParams

import kotlinx.parcelize.Parcelize

interface ResultsDestination : RouteFactory<ResultsDestination.Arguments> {
    /**
     * DEFAULT is used when the caller names no section.
     */
    enum class ScrollPosition {
        DEFAULT, PRICE, ACCOMMODATION, AMENITIES
    }

    @Parcelize
    data class Arguments(
        val resultKey: FiltersResultArgs.FiltersResultKey,
        val filtersDetails: Filters? = null,
        val searchParams: SearchParams,
        val scrollPosition: ScrollPosition = ScrollPosition.DEFAULT,
        val searchSessionId: SharedDataId,
    ) : Parcelable
}
