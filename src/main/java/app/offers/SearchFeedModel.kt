/*
 * Merges search-list state, offer-cache state and a manual trigger into one SearchFeedResult,
 * which is held in a state flow and exposed as an Rx Observable. Every combined emission passes
 * through delayEmissions and is assembled by SearchFeedAssembler. The result is stored and then
 * used to prefetch offers in each section. visit, leave and retry launch coroutines in the shared
 * scope that find the section by its index key and register or unregister OfferCache visitors.
 * visit also sets selectedIndex, which positions the prefetch window.
 */
package app.offers

import app.context.delayEmissions
import feed.mapper.toFeedIndexKey
import app.searchlist.findSectionById
import app.search.list.SectionOfferId
import app.search.list.isExpanded
import app.search.list.isLoaded
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import io.reactivex.Observable
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

class SearchFeedModel(
    private val searchListLoader: SearchListViewModel,
    private val offerLoader: OfferCache,
    private val resultBuilder: SearchFeedAssembler,
    private val coroutineScope: CoroutineScope
) :
    SearchFeed {
    /**
     * Written by visit and read by prefetchOffers. While it is null, and in every section other
     * than its own, prefetching starts at the first offer.
     */
    private var selectedIndex: SectionOfferId? = null

    private val resultState = MutableStateFlow(SearchFeedResult(emptyList()))
    /**
     * A capacity of one with DROP_OLDEST means emit never suspends, and several triggers sent
     * before collection collapse into one.
     */
    private val pendingChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // combine waits until every source has emitted once. The onStart Unit keeps the trigger
        // from holding back the first result, and each later trigger re-emits the latest pair of
        // states.
        combine(
            searchListLoader.getState(),
            offerLoader.getOfferStateFlow(),
            pendingChannel.onStart { emit(Unit) }
        ) { searchState, visitorOffers, _ -> searchState to visitorOffers }
            .delayEmissions(200)
            .onEach { publishResult(it.first, it.second) }
            .launchIn(coroutineScope)
    }

    /**
     * Each access builds a new Observable that merges the error streams of both loaders.
     */
    override val errors: Observable<Throwable>
        get() = merge(searchListLoader.getErrors(), offerLoader.getOfferEvents()).asObservable()

    override val feedback: Observable<SearchFeedFeedback>
        get() = searchListLoader.getFeedback().asObservable()
    /**
     * Subscribing starts a pending load if the main section is not loaded yet. Results with no
     * sections, or whose first section has not started loading, are held back.
     */
    override val result: Observable<SearchFeedResult>
        get() = resultState.asObservable()
            .doOnSubscribe { reloadIfEmpty() }
            .filter { result ->
                result.sections.isNotEmpty() &&
                    result.sections.firstOrNull()?.status != SearchFeedSectionStatus.LOAD_NOT_STARTED
            }

    override fun leave(index: SearchFeedIndex) {
        coroutineScope.launch {
            val indexKey = index.toFeedIndexKey()
            // An index whose section is no longer in the list is ignored, and nothing is
            // unregistered.
            val section =
                searchListLoader.getStateValue().searchList.findSectionById(indexKey.sectionId) ?: return@launch
            val visitor = OfferCache.Visitor(indexKey, section.searchParameters)
            offerLoader.unregisterVisitor(visitor)
        }
    }

    override fun retry() {
        coroutineScope.launch {
            searchListLoader.loadPending()
            offerLoader.reloadAll()
        }
    }

    override fun visit(index: SearchFeedIndex) {
        coroutineScope.launch {
            val indexKey = index.toFeedIndexKey()
            val section =
                searchListLoader.getStateValue().searchList.findSectionById(indexKey.sectionId) ?: return@launch
            // The selection is recorded before registering, so the next prefetch measures its
            // window from this offer.
            selectedIndex = indexKey
            searchListLoader.removeIndex(indexKey)
            val visitor = OfferCache.Visitor(indexKey, section.searchParameters)
            offerLoader.registerVisitor(visitor, false)
            // Triggers a new combined emission, and therefore a prefetch, even when neither
            // loader's state has changed.
            pendingChannel.emit(Unit)
        }
    }

    private fun buildResult(
        searchListViewModelState: SearchListViewModel.SearchState,
        visitorOffers: OfferCache.VisitorOffers
    ): SearchFeedResult {
        return resultBuilder.withNewSdkResult(searchListViewModelState)
            .withNewModelResult(visitorOffers)
            .build()
    }

    private fun publishResult(
        searchListViewModelState: SearchListViewModel.SearchState,
        visitorOffers: OfferCache.VisitorOffers
    ) {
        val result = buildResult(
            searchListViewModelState,
            visitorOffers
        )
        resultState.value = result
        prefetchOffers(
            searchListViewModelState,
            visitorOffers
        )
    }

    /**
     * Takes the same steps as visit but passes true, and it neither changes the selection nor
     * triggers a rebuild.
     */
    private fun requestOffer(visitor: OfferCache.Visitor) {
        searchListLoader.removeIndex(visitor.index)
        offerLoader.registerVisitor(visitor, true)
    }

    // Requests the offers following the selected one (twice the batch for expanded sections),
    // skipping a partial batch unless it reaches the end of the section's offers.
    private fun prefetchOffers(
        searchListViewModelState: SearchListViewModel.SearchState,
        visitorOffers: OfferCache.VisitorOffers
    ) {
        val searchList = searchListViewModelState.searchList
        (listOf(searchList.main) + searchList.alternatives)
            .forEach { section ->
                section.search?.offers
                    ?.takeIf { it.isNotEmpty() }
                    ?: return@forEach
                val sdkOffers = section.search?.offers ?: return@forEach
                val searchParams = section.searchParameters
                // This is -1 when the section is not the selected one or the selected offer is no
                // longer listed, so the window then starts at index 0.
                val selectedPosition = if (section.id == selectedIndex?.sectionId) {
                    sdkOffers.withIndex().find {
                        SectionOfferId(section.id, it.value.id) == selectedIndex
                    }?.index ?: -1
                } else {
                    -1
                }
                val batchSize = if (section.status.isExpanded) 16 else 8
                // Example: a collapsed section (batch 8) with the selection at 3 and 30 offers
                // gives the window 4 until min(20, 30), which is 16 offers.
                val nextOffers = sdkOffers.subList(
                    selectedPosition + 1, min(
                        selectedPosition + 1 + batchSize * 2,
                        sdkOffers.size
                    )
                )
                    .map {
                        OfferCache.Visitor(
                            SectionOfferId(section.id, it.id),
                            searchParams
                        )
                    }
                val offersNeedingRequesting =
                    nextOffers.filter { visitorOffers.offersByVisitor[it] == null }
                // In that example, 5 uncached offers send nothing, since 5 < 8 and 4 + 8 < 30.
                // With 12 offers in total, 4 + 8 >= 12 lets any remainder through.
                val requestNow = offersNeedingRequesting.take(batchSize)
                        .takeIf { it.size >= batchSize || selectedPosition + 1 + batchSize >= sdkOffers.size }
                        ?: emptyList()
                requestNow.forEach {
                    requestOffer(it)
                }
            }
    }

    private fun reloadIfEmpty() {
        if (!searchListLoader.getStateValue().searchList.main.status.isLoaded) {
            searchListLoader.loadPending()
        }
    }

    companion object
}
