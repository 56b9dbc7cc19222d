/*
 * Contract for an object that drives one search, named by loaderId, using its SearchParams and
 * search service. Callers move it through states with enter, complete or reportError. They steer
 * which offers load next with mark, prioritize and updatePrioritization, and change offer status
 * by id. Each kind of result is pushed into its matching update method.
 */
package com.teldevo.shared.common.model

import app.config2.SearchService2
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPreview
import com.teldevo.shared.common.search.SearchParams

interface Loader {
    val loaderId: String
    val parameters: SearchParams
    val searchWebService: SearchService2

    fun enter(entry: LoaderState)
    fun complete()
    fun reportError(error: Throwable)

    fun mark(requested: LoaderPrioritizationMarkers)
    /**
     * Answers a hint with offer ids to fetch, a delay, or allLoaded.
     */
    fun prioritize(hint: LoaderPrioritizationHints) : LoaderPrioritization
    fun updatePrioritization(visitor: LoaderVisitor)

    fun reset(offerIds: List<String>)
    fun setIncomplete(offerIds: List<String>)
    fun setNotAvailable(offerIds: List<String>)

    fun updateSummary(summary: Summary?)
    fun updateStory(story: Story?)
    fun updateOffers(offers: List<Offer>)
    fun updateOfferPreviews(offerPreviews: List<OfferPreview>)
    fun updateFilterDetails(filters: Filters?)
    fun updateTrackerContext(context: AnalyticsData?)
    fun updateLegalInfo(legalInfo: com.teldevo.shared.common.search.LegalInfo?)
    fun updateInlineFilterDetails(inlineFilters: InlineFilters?)
    fun updatePopularDestinations(popularDestinations: List<LocationDetails>?)

    fun reportFeedback(feedback: LoaderFeedback)

}
