/*
 * Drives the selected-offer card on the map by writing into a shared `MutableStateFlow`.
 * `loadFeed` stops any earlier offer collection and collapses the header. It then either clears
 * the selection or collects the offer and price for a feed index on the default dispatcher, and
 * each emission replaces the card and reports the marker selection. `observeSearchParams` reloads
 * on every search-params emission, using the given index only while the state is an initial search
 * with no offer selected, and clears the selection otherwise. `markResultsShown` and
 * `resetLoadingFlags` toggle the discount-info flag.
 */
package app.map.search

import app.listing2.SearchFeedRepository
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.MarkerStyle
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.OfferCard
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.SearchParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapFeedController(
        private val state: MutableStateFlow<MapViewState>,
        private val mapSearchFeed: SearchFeedRepository,
        private val mapAnalytics: MapTrackingPresenter,
        private val coroutineScope: CoroutineScope,
) {

    /**
     * Holds the running offer collection, so that a new load or clear can stop the previous one
     * from overwriting the card.
     */
    private var pendingJob: Job? = null

    private fun clearState() = state.update {
        it.copy(
                isHeaderExpanded = false,
        )
    }

    fun markResultsShown() {
        // Does nothing when no offer is selected; discount info is tracked and shown only when the
        // card has a price.
        val offer = state.value.selectedOffer ?: return
        if (offer.price != null) {
            mapAnalytics.trackOfferProvidersScreen()
            state.update { it.copy(showDiscountInfo = true) }
        }
    }

    fun resetLoadingFlags() {
        state.update {
            it.copy(
                    showDiscountInfo = false,
            )
        }
    }

    fun loadFeed(
            searchFeedIndex: SearchFeedIndex?,
            selectionCause: MarkerStyle?
    ) {
        // Cancelling first keeps a late emission for the previous index from setting a stale offer
        // after this call.
        pendingJob?.cancel()
        clearState()
        if (searchFeedIndex == null) {
            state.update {
                it.copy(
                        selectedOffer = null,
                )
            }
        } else {
            pendingJob = coroutineScope.launch(Dispatchers.Default) {
                mapSearchFeed.observeOfferForIndex(searchFeedIndex)
                        .collect(OfferPriceCollector(selectionCause))
            }
        }
    }

    fun observeSearchParams(searchFeedIndex: SearchFeedIndex?) {
        coroutineScope.launch {
            mapSearchFeed.searchParamsStream.collect(SearchParamsCollector(searchFeedIndex))
        }
    }

    private inner class OfferPriceCollector(
            private val selectionCause: MarkerStyle?
    ) : FlowCollector<Pair<OfferItem, OfferPriceInfo?>> {

        override suspend fun emit(value: Pair<OfferItem, OfferPriceInfo?>) {
            val (offer, price) = value
            val offerCard = OfferCard.create(offer, price)
            mapAnalytics.onMarkerSelected(offer, selectionCause)
            state.update {
                it.copy(
                        selectedOffer = offerCard,
                )
            }
        }
    }

    private inner class SearchParamsCollector(private val searchFeedIndex: SearchFeedIndex?) :
            FlowCollector<SearchParams> {
        override suspend fun emit(value: SearchParams) {
            // For example, on an initial search with nothing selected, the given index is loaded;
            // once an offer is selected, the next params emission clears it instead.
            if (state.value.isInitialSearch && state.value.selectedOffer == null) {
                loadFeed(searchFeedIndex, null)
            } else {
                loadFeed(null, null)
            }
        }
    }
}
