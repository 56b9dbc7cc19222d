/*
 * Builds a stream of header data for the map search screen by combining the latest key filters
 * with the latest search results. `combine` emits only after both sources have emitted at least
 * once, and then again whenever either emits. The title comes from the first result section, and
 * the geo-bounds flag is read from the current search params at mapping time, not from either
 * stream.
 */
package app.map.search

import app.context.asFlow
import com.teldevo.shared.common.search.HeaderData
import com.teldevo.shared.common.search.KeyFilters
import com.teldevo.shared.common.search.KeyFiltersUpdater
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchService
import com.teldevo.shared.common.search.read
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class HeaderDataProvider(
        private val keyFiltersUpdater: KeyFiltersUpdater,
        private val searchService: SearchService
) {

    /**
     * Re-evaluated on every read, so each emission sees the current params; it is false when the
     * params are absent, unreadable or have no geo bounds.
     */
    private val hasGeoBounds: Boolean
        get() = searchService.searchParams?.read()?.geoBounds != null

    fun createHeaderFlow(): Flow<HeaderData> {
        return combine(
                keyFiltersUpdater.keyFilters.asFlow(),
                searchService.results.asFlow()
        ) { filters: KeyFilters, feedResult: SearchFeedResult ->
            val descriptor = feedResult.sections.firstOrNull()?.descriptor
            filters to descriptor
        }.map { (filters, descriptor) ->
            HeaderData(
                    descriptor?.titleLabel,
                    hasGeoBounds,
                    filters,
                    0
            )
        }
    }
}
