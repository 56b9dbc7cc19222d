package com.teldevo.shared.common.search

import com.teldevo.shared.common.model.AlternativeSearchResult
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters


/**
 * Describes a search feed section: its search parameters and the details that come with it.
 */
data class SearchFeedDescriptor(
    val parameters: SearchParams = SearchFiltersParams(emptyMap()),
    val totalOffersCount: SearchFeedCount? = null,
    val titleLabel: String? = null,
    val filterDetails: Filters? = null,
    val inlineFilterDetails: InlineFilters? = null,
    val popularDestinations: List<LocationDetails>? = null,
    val story: Story? = null,
    val legalInfo: LegalInfo? = null,
    val trackerContext: AnalyticsData? = null,
    val alternativeSearches: List<AlternativeSearchResult>? = null,
    val alternativeSearchTrackerContext: AnalyticsData? = null,
    val parentSectionId: SearchFeedParentSectionId? = null
)
