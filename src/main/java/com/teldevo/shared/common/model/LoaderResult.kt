/*
 * Holds one loader outcome: the offers plus optional filters, inline filters, destinations,
 * summary, story, legal and tracking data, and a completion flag.
 */
package com.teldevo.shared.common.model

import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.search.LegalInfo

/**
 * Only offers and isCompleted are required; every other field is nullable and may be absent.
 */
data class LoaderResult(
    val offers: List<LoaderOffer>,
    val filterDetails: Filters?,
    val inlineFilterDetails: InlineFilters?,
    val popularDestinations: List<LocationDetails>?,
    val summary: Summary?,
    val story: Story?,
    val legalInfo: LegalInfo?,
    val trackerContext: AnalyticsData?,
    val isCompleted: Boolean,
)
