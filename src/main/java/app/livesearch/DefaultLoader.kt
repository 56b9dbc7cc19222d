/*
 * Holds the current LoaderResult for one search and republishes a fresh copy after every change.
 * Each mutator copies the stored result with one part replaced and hands it to publishResult.
 * publishResult runs the offers through the optional offer processor, gives them to the
 * prioritization strategy, stores the ordered list it gets back, and emits the result. Searches
 * and transitions go through the current LoaderState, which can call back into enter and the
 * update methods. complete settles the offer statuses and ends the result stream.
 */
package app.livesearch

import app.config2.SearchService2
import app.search7.SearchExecutors
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.LoaderPrioritization
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderPrioritizationMarkers
import com.teldevo.shared.common.model.LoaderPrioritizationStrategy
import com.teldevo.shared.common.model.LoaderResult
import com.teldevo.shared.common.model.LoaderState
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.Summary
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPreview
import com.teldevo.shared.common.search.LegalInfo
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The default implementation of a loader.
 */
class DefaultLoader(
    override val parameters: SearchParams,

    override val searchWebService: SearchService2,
    private var state: LoaderState,

    private val prioritizationStrategy: LoaderPrioritizationStrategy,
    private val offerAdjustmentStrategy: LoaderOfferProcessor?
) : Loader {

    /**
     * A new random id is made for each instance. It takes no part in equals or hashCode, so two
     * loaders with the same configuration and state compare equal even though their ids differ.
     */
    override val loaderId: String = UUID.randomUUID().toString()

    /**
     * BehaviorSubject keeps the latest result, so a late subscriber to debouncedResults still
     * receives the current state after the quiet period.
     */
    private val resultSubject: BehaviorSubject<LoaderResult> = BehaviorSubject.create()
    /**
     * Within a burst of updates, only the last one is emitted. For example, updates at 0, 100 and
     * 250 ms produce a single emission, about 450 ms in. When the subject completes, debounce
     * flushes the pending value, so the completed result from complete still arrives.
     */
    val debouncedResults: Observable<LoaderResult> = resultSubject.debounce(200, TimeUnit.MILLISECONDS, Schedulers.from(SearchExecutors.internalExecutor))

    /**
     * PublishSubject does not replay, so an error reported before anyone subscribes to errors is
     * not delivered.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val errors: Observable<Throwable> = errorSubject

    private val feedbackSubject: PublishSubject<LoaderFeedback> = PublishSubject.create()
    val feedback: Observable<LoaderFeedback> = feedbackSubject

    /**
     * This starting result is not emitted. Subscribers see nothing until the first publishResult
     * call.
     */
    private var result: LoaderResult = LoaderResult(emptyList(), null, null, null, null, null, null, null, false)

    /**
     * This is the single path every change takes to reach subscribers. The offers in the incoming
     * result may be unordered, and the stored result always holds the strategy's ordering.
     */
    private fun publishResult(result: LoaderResult) {
        // When a processor is present, each offer is replaced by the processor's version before
        // prioritization sees it.
        val adjustedOffers = if (offerAdjustmentStrategy != null)
            result.offers.map { offerAdjustmentStrategy.processOffer(it) }
        else
            result.offers

        // The strategy must be given the full current offer list before it is asked for an
        // ordering.
        prioritizationStrategy.set(adjustedOffers)

        // The order and contents come from the strategy, not from the input list. Later mutators
        // start from this prioritized list.
        val ordered = prioritizationStrategy.orderedOffersForResult()

        this.result = LoaderResult(
            ordered,
            result.filterDetails,
            result.inlineFilterDetails,
            result.popularDestinations,
            result.summary,
            result.story,
            result.legalInfo,
            result.trackerContext,
            result.isCompleted
        )
        // The stored field is updated before emitting, so a subscriber that calls back into this
        // loader reads the new result.
        resultSubject.onNext(this.result)
    }

    /**
     * Keeps every other part of the last published result and swaps in the new offer list.
     */
    private fun replaceOffers(newOffers: List<LoaderOffer>) {
        val oldResult = this.result
        publishResult(LoaderResult(
            newOffers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            oldResult.summary,
            oldResult.story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    override fun complete() {
        // Settle unfinished offers: dirty ones count as loaded, incomplete ones as not available
        val updated = result.offers
            .map { offer ->
                when (offer.status) {
                    OfferStatus.LOADED_DIRTY -> LoaderOffer(offer.offerId, offer.preview, offer.offer, OfferStatus.LOADED)
                    OfferStatus.INCOMPLETE -> LoaderOffer(offer.offerId, offer.preview, offer.offer, OfferStatus.NOT_AVAILABLE)
                    else -> offer
                }
            }

        // This is the only place isCompleted is set to true.
        publishResult(
            LoaderResult(
                updated,
                result.filterDetails,
                result.inlineFilterDetails,
                result.popularDestinations,
                result.summary,
                result.story,
                result.legalInfo,
                result.trackerContext,
                true
            )
        )

        // Subscribers receive no further results after this call.
        resultSubject.onComplete()
    }

    /**
     * What a search does depends entirely on the current state. The state may call enter, which
     * replaces it.
     */
    fun search() {
        state.search(this)
    }

    /**
     * The field is assigned before the state's enter runs, so a state that immediately searches or
     * moves on acts on the new state.
     */
    override fun enter(state: LoaderState) {
        this.state = state
        this.state.enter(this)
    }

    /**
     * Equality covers the configuration and the current state, but not loaderId or the result.
     * Because the state changes over time, two loaders can stop or start being equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultLoader) return false
        return parameters == other.parameters &&
            searchWebService == other.searchWebService &&
            state == other.state &&
            prioritizationStrategy == other.prioritizationStrategy &&
            offerAdjustmentStrategy == other.offerAdjustmentStrategy
    }

    /**
     * Uses the same fields as equals, with a null processor counted as 0, so it also depends on
     * the current state.
     */
    override fun hashCode(): Int {
        var result = parameters.hashCode()
        result = 31 * result + searchWebService.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + prioritizationStrategy.hashCode()
        result = 31 * result + (offerAdjustmentStrategy?.hashCode() ?: 0)
        return result
    }

    /**
     * Only the strategy receives the markers. Nothing is republished until the next change.
     */
    override fun mark(markers: LoaderPrioritizationMarkers) {
        prioritizationStrategy.mark(markers)
    }

    override fun prioritize(hints: LoaderPrioritizationHints): LoaderPrioritization {
        val prioritization = prioritizationStrategy.prioritize(hints)
        // The processor, when present, may replace the strategy's prioritization. Otherwise the
        // strategy's value is returned unchanged.
        return offerAdjustmentStrategy?.processPrioritization(prioritization) ?: prioritization
    }

    override fun reportError(throwable: Throwable) {
        errorSubject.onNext(throwable)
    }

    override fun reportFeedback(feedback: LoaderFeedback) {
        feedbackSubject.onNext(feedback)
    }

    /**
     * Rebuilds the offer list in the order of offerIds. For example, current [A, B] with reset([B,
     * C]) gives B with its existing data, C as NOT_LOADED, and A dropped. A duplicated id in
     * offerIds yields duplicate entries.
     */
    override fun reset(offerIds: List<String>) {
        val existing = result.offers.map { it.offerId to it }.toMap()
        val newOffers = offerIds
            .map { offerId ->
                existing[offerId] ?: LoaderOffer(offerId, null, null, OfferStatus.NOT_LOADED)
            }
        replaceOffers(newOffers)
    }

    /**
     * The full offer is cleared but the preview is kept. Ids that are not in the current list are
     * ignored.
     */
    override fun setIncomplete(offerIds: List<String>) {
        val ids = offerIds.toSet()
        val newOffers = result.offers
            .map { offer ->
                if (ids.contains(offer.offerId))
                    LoaderOffer(offer.offerId, offer.preview, null, OfferStatus.INCOMPLETE)
                else
                    offer
            }
        replaceOffers(newOffers)
    }

    /**
     * Works like setIncomplete, except that the matching offers end up NOT_AVAILABLE.
     */
    override fun setNotAvailable(offerIds: List<String>) {
        val ids = offerIds.toSet()
        val newOffers = result.offers
            .map { offer ->
                if (ids.contains(offer.offerId))
                    LoaderOffer(offer.offerId, offer.preview, null, OfferStatus.NOT_AVAILABLE)
                else
                    offer
            }
        replaceOffers(newOffers)
    }

    override fun toString(): String {
        return "DefaultLoader(parameters=$parameters, searchWebService=$searchWebService, state=$state, prioritizationStrategy=$prioritizationStrategy, offerAdjustmentStrategy=$offerAdjustmentStrategy)"
    }

    /**
     * This and the other single-field updates still pass the unchanged offers through the
     * processor and the strategy again, because they go through publishResult.
     */
    override fun updateFilterDetails(filters: Filters?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            filters,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            oldResult.summary,
            oldResult.story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    override fun updateInlineFilterDetails(filters: InlineFilters?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            filters,
            oldResult.popularDestinations,
            oldResult.summary,
            oldResult.story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    override fun updateLegalInfo(info: LegalInfo?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            oldResult.summary,
            oldResult.story,
            info,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    /**
     * Only offers already in the list are touched. Previews for unknown ids are ignored, and when
     * ids repeat, the last preview for that id wins.
     */
    override fun updateOfferPreviews(previews: List<OfferPreview>) {
        val byId = previews.map { it.id to it }.toMap()
        val newOffers = result.offers
            .map { offer ->
                val preview = byId[offer.offerId]
                when (preview) {
                    null -> offer
                    else -> {
                        // An offer without full data stays NOT_LOADED. One that has full data
                        // becomes LOADED_DIRTY, even if it was LOADED, because its preview
                        // changed.
                        val status = if (offer.offer == null) OfferStatus.NOT_LOADED else OfferStatus.LOADED_DIRTY
                        LoaderOffer(offer.offerId, preview, offer.offer, status)
                    }
                }
            }
        replaceOffers(newOffers)
    }

    /**
     * Matches incoming offers to existing entries by id. Offers whose ids are not already listed
     * are not added.
     */
    override fun updateOffers(offers: List<Offer>) {
        val byId = offers.map { it.id to it }.toMap()
        val newOffers = result.offers
            .map { offer ->
                val newOffer = byId[offer.offerId]
                when (newOffer) {
                    null -> offer
                    else -> {
                        // An existing preview is kept. Otherwise a preview is built from the full
                        // offer with an empty list.
                        val preview = offer.preview ?: OfferPreview(newOffer, emptyList())
                        // A completed offer is LOADED. An unfinished one is LOADED_DIRTY, which
                        // complete later turns into LOADED.
                        val status = if (newOffer.isCompleted) OfferStatus.LOADED else OfferStatus.LOADED_DIRTY
                        LoaderOffer(newOffer.id, preview, newOffer, status)
                    }
                }
            }
        replaceOffers(newOffers)
    }

    override fun updatePopularDestinations(popularDestinations: List<LocationDetails>?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            popularDestinations,
            oldResult.summary,
            oldResult.story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    /**
     * The strategy only stores the visitor. The new ordering appears at the next publishResult.
     */
    override fun updatePrioritization(visitor: LoaderVisitor) {
        prioritizationStrategy.set(visitor)
    }

    override fun updateStory(story: Story?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            oldResult.summary,
            story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    override fun updateSummary(summary: Summary?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            summary,
            oldResult.story,
            oldResult.legalInfo,
            oldResult.trackerContext,
            oldResult.isCompleted
        ))
    }

    override fun updateTrackerContext(data: AnalyticsData?) {
        val oldResult = this.result
        publishResult(LoaderResult(
            oldResult.offers,
            oldResult.filterDetails,
            oldResult.inlineFilterDetails,
            oldResult.popularDestinations,
            oldResult.summary,
            oldResult.story,
            oldResult.legalInfo,
            data,
            oldResult.isCompleted
        ))
    }
}
