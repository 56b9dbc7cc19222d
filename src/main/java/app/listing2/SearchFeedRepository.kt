/*
 * Exposes search feed offers as coroutine flows, each offer paired with its latest price, and
 * drives prefetching of unloaded offers. Rx streams from the shared search data are turned into
 * flows with asFlow and run on the IO dispatcher. Search params live in a replayed shared flow
 * seeded from the search service at construction. startSearchSync runs a prefetch loop until the
 * first PREFETCH_COUNT offers report as loaded.
 */
package app.listing2

import kotlinx.coroutines.rx2.asFlow
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchSharedDataInterface
import app.coroutines.IoCoroutineDispatcher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFeedRepository(
  private val sharedSearch: SearchSharedDataInterface,
  private val searchServiceInteractor: SearchFeedPrefetcher,
  private val ioDispatcher: IoCoroutineDispatcher,
) {

  private val searchItemsFeed = sharedSearch.searchItemsFeed
  private val searchService = sharedSearch.searchService

  /**
   * With replay = 1, a new collector gets the latest params at once; the !! seed throws if the
   * service holds no params when this repository is built.
   */
  private val searchParamsFlow = MutableSharedFlow<SearchParams>(replay = 1).apply {
    tryEmit(searchService.searchParams!!)
  }
  val searchParamsStream = searchParamsFlow.asSharedFlow()

  val errors
    get() = searchItemsFeed.getErrors().asFlow().flowOn(ioDispatcher.dispatcher)

  /**
   * A getter, so each access builds a new flow and a new Rx subscription; only items whose type
   * reports isOffer are cast and kept.
   */
  val results
    get() = searchItemsFeed.getResults().asFlow()
      .flowOn(ioDispatcher.dispatcher)
      .map { chatItems -> chatItems.mapNotNull { item -> if (item.type.isOffer) item as OfferItem else null } }
      .joinOfferPrices()

  /**
   * Emits the offer-price pair for this index, skipping equal repeats and any result list that
   * lacks the index.
   */
  fun observeOfferForIndex(searchFeedIndex: SearchFeedIndex) = results
    .map { offersWithPrices -> offersWithPrices.find { it.first.searchFeedIndex == searchFeedIndex } }
    .distinctUntilChanged()
    .filterNotNull()

  /**
   * Prefetches offers whenever the search results change, in a coroutine started here.
   * The returned deferred completes once [SearchFeedPrefetcher.allNotLoaded] reports true;
   * the prefetching coroutine is cancelled at that point.
   */
  suspend fun startSearchSync() = withContext(Dispatchers.Default) {
    val initialLoad = CompletableDeferred<Unit>()
    launch {
      val searchResultFeed: Flow<SearchFeedResult> = searchService.results.asFlow()
      // Prefetch fires only when the flattened offer id list changes, not on every emission.
      val feedDistinct = searchResultFeed.distinctUntilChanged { old,new ->
        old.sameOfferIds(new)
      }
      val lastVisibleOfferSearchResult = searchService.results.asFlow()
      val prefetchResults: Flow<SearchFeedResult> = feedDistinct.onEach { searchResult ->
        searchServiceInteractor.visitUnloadedOffers(
          searchService = searchService,
          searchResult = searchResult,
          unitSize = ON_CHANGE_PREFETCH_COUNT
        )
      }
      // Raw results are merged in so the completion check also runs on results that did not change
      // offer ids.
      val lastFeedResult = merge(
        prefetchResults,
        lastVisibleOfferSearchResult
      )

      val allPrefetched = lastFeedResult.map { searchResult ->
        searchServiceInteractor.allNotLoaded(
          searchResult = searchResult,
          length = PREFETCH_COUNT
        )
      }
      allPrefetched.collect { allLoaded ->
        if (allLoaded) {
          initialLoad.complete(Unit)
          // Cancels only the launched loop; the deferred is already complete.
          cancel()
        }
      }
    }
    // withContext waits for the launched child, so this returns only after the loop has ended.
    initialLoad
  }

  fun updateSearchParams(searchParams: SearchParams) {
    // The service is cleared and updated only when it already has params, but the flow is emitted
    // in every case.
    if (searchService.searchParams != null) {
      searchService.clearFilters()
      searchService.setSearchParams(searchParams)
    }
    searchParamsFlow.tryEmit(searchParams)
  }

  /**
   * flatMapLatest drops the price subscriptions of the previous list; each offer gets the price
   * with its id, or null if none matches.
   */
  private fun Flow<List<OfferItem>>.joinOfferPrices() = flatMapLatest { offers ->
    val priceResults = offers.map { offer ->
      sharedSearch.offerPriceFeed.observeOfferPrice(offer.getOfferId()).asFlow()
    }
    combine(priceResults) { prices ->
      offers to prices.toList()
    }
  }.map { (offers, prices) ->
    offers.map { offer ->
      offer to prices.find { it.offerId == offer.getOfferId() }
    }
  }

  private companion object {
    const val ON_CHANGE_PREFETCH_COUNT = 100
    const val PREFETCH_COUNT = 50
  }

  /**
   * Offer ids across all sections, in section order.
   */
  private fun SearchFeedResult.mapSectionOfferIds() = sections.map { section ->
    section.offers.map { it.offerId }
  }.flatten()

  private fun SearchFeedResult.sameOfferIds(other: SearchFeedResult) =
    mapSectionOfferIds() == other.mapSectionOfferIds()

}
