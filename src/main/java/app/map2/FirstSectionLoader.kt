/*
 * Awaits the first search result and returns its first section, or null if nothing is emitted or
 * no sections exist.
 */
package app.map2

import kotlinx.coroutines.rx2.awaitFirstOrNull
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchService

suspend fun loadFirstSection(searchService: SearchService): SearchFeedSection? {
    return (searchService.results.awaitFirstOrNull()
        ?: return null)
        .sections
        ?.firstOrNull()
}
