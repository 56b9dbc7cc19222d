package app.map2

import Qf.c
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchService

/**
 * Returns null when there are no results, no section list, or an empty one.
 */
suspend fun loadFirstSection(searchService: SearchService): SearchFeedSection? {
    return (searchService.results.c()
        ?: return null)
        .sections
        ?.firstOrNull()
}
