/*
 * Main search snapshot passed to subscribers: offers plus the filter, destination, summary, story,
 * legal and analytics data. Every field except offers and isCompleted may be null, but
 * SearchLoader emits it only when filterDetails and summary are set.
 */
package app.livesearch

import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.Summary
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.search.LegalInfo

data class SearchLoaderResult(
    val offers: List<LoaderOffer>,
    val filterDetails: Filters?,
    val inlineFilterDetails: InlineFilters?,
    val popularDestinations: List<LocationDetails>?,
    val summary: Summary?,
    val story: Story?,
    val legalInfo: LegalInfo?,
    val trackerContext: AnalyticsData?,
    val isCompleted: Boolean
)
