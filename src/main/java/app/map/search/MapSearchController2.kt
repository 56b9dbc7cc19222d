/*
 * Turns search results into map markers held in the shared MapViewState flow. Once the network
 * source activates, it collects the search parameter stream, and for each emission it starts a
 * feed sync and a marker observer that combines the selected offer with the results. isLoading is
 * written both from network state and around each sync, so whichever update runs last wins.
 * Markers are rebuilt whole on each change.
 */
package app.map.search

import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import fragmentviewmodel.NetworkStateSource
import fragmentviewmodel.doWhenActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing2.SearchFeedRepository
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker

class MapSearchController2(
    private val state: MutableStateFlow<MapViewState>,
    private val mapSearchFeed: SearchFeedRepository,
    private val coroutineScope: CoroutineScope,
    private val performanceTracker: PerformanceTracker,
    networkStateListener: NetworkStateSource,
) {

    init {
        // The lambda maps network status into isLoading, and refreshFeed is given as the action to
        // run when the source is active.
        networkStateListener.doWhenActive(coroutineScope, { applyNetworkState(it) }, true) {
            refreshFeed()
        }
    }

    private fun applyNetworkState(isNetworkOn: Boolean) {
        // Loading stays on while the network is off.
        state.update { it.copy(isLoading = isNetworkOn.not()) }
    }

    private fun refreshFeed() {
        coroutineScope.launch {
            observeSearchParams()
        }
    }

    private suspend fun observeSearchParams() {
        // Held outside the collector so the next emission can cancel the previous fetch and
        // observer, which run in coroutineScope rather than under the collector.
        var observeJob: Job? = null
        mapSearchFeed.searchParamsStream.collect {
            // Each new set of search params restarts the fetch and the marker observation.
            observeJob?.cancel()

            observeJob = coroutineScope.launch {
                launch { fetchFeed() }
                launch {
                    // combine emits only after both flows have produced a value, and
                    // distinctUntilChanged skips rebuilds when the pair is equal to the last one.
                    combine(state.map { it.selectedOffer }, mapSearchFeed.results, ::Pair)
                        .distinctUntilChanged()
                        .collect { (offer, items) -> updateMapItems(offer, items) }
                }
            }
        }
    }

    private suspend fun fetchFeed() {
        withContext(Dispatchers.IO) {
            // The flag brackets the awaited sync, so it clears only after the sync's await
            // returns.
            state.update { it.copy(isLoading = true) }
            mapSearchFeed.startSearchSync().await()
            state.update { it.copy(isLoading = false) }
        }
    }

    private fun updateMapItems(
        selected: MapViewState.OfferCard?,
        items: List<Pair<OfferItem, OfferPriceInfo?>>,
    ) {
        // Priority is the position in the results list, so the third result gets priority 2. An
        // offer without geoLocation makes the !! throw.
        val markers = items.mapIndexed { i, (item, info) ->
            MapViewState.Marker(
                searchFeedIndex = item.searchFeedIndex,
                priority = i,
                content = if (info?.display == null) {
                    // Used when there is no price info or it has no display text.
                    MapViewState.Marker.MarkerContent.EmptyMarkerContent
                } else {
                    MapViewState.Marker.MarkerContent.TitleMarkerContent(
                        text = displayPriceText(item, info),
                    )
                },
                isSelected = item.searchFeedIndex == selected?.searchFeedIndex,
                type = markerTypeFor(item),
                style = MapViewState.MarkerStyle.PRIMARY,
                geoLocation = item.offer.geoLocation!!,
            )
        }

        // Stopped only once at least one marker exists; later non-empty updates call stopTrace
        // again.
        if (markers.isNotEmpty()) {
            performanceTracker.stopTrace(PerformanceEvent2.MAP_SCREEN_READY)
            performanceTracker.stopTrace(PerformanceEvent2.MAP_SEARCH_READY)
        }
        state.update { it.copy(markers = markers) }
    }

    private fun displayPriceText(item: OfferItem, info: OfferPriceInfo?): String {
        val text = if (info != null) {
            // A booked-out offer yields an empty string even when display text exists.
            info.display.orEmpty().takeUnless { info.isBookedOut }.orEmpty()
        } else {
            item.offer.price.info?.display
        }
        return text.orEmpty()
    }

    private fun markerTypeFor(item: OfferItem) = when {
        // Wishlist takes precedence, so a wishlisted alternative is shown as WISH_LIST.
        item.isAddedToWishlist -> MapViewState.MarkerType.WISH_LIST
        item.type.isAlternative() -> MapViewState.MarkerType.ALTERNATIVE
        else -> MapViewState.MarkerType.MAIN
    }
}
