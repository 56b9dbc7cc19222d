/*
 * Turns a feed of loaded offer items into comparison cards and attaches live prices to a
 * caller-chosen subset. MappedOfferFeed converts each emitted list of LoaderOfferItem into
 * ComparisonItem values, dropping items without an offer and building highlights through
 * buildBadges. withComparisonIds combines that mapped feed with a flow of selected SearchFeedIndex
 * values and, for the selected items, subscribes to one price stream per offer. As prices arrive,
 * it re-emits the selected items with offerPriceInfo filled in.
 */
package comparison

import app.feed.model.LoaderOfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.resources.StringResourceIds

class OfferFeedWithPrices(
    private val offerItemFeed: Flow<List<LoaderOfferItem>>,
    private val offerPriceFeedCollection: OfferPriceFeedCollection,
) {
    private fun createBaseFeed(): Flow<List<ComparisonItem>> = MappedOfferFeed(offerItemFeed, this)

    /**
     * Adds an instant-confirmation badge when instantBooking is non-blank, then up to three
     * location top matches; for example, five matches plus instant booking give four highlights.
     */
    private fun buildBadges(offer: Offer): List<OfferCardDelegate.Highlights> {
        return buildList {
            offer.instantBooking
                ?.takeIf { it.isNotBlank() }
                ?.let { add(OfferCardDelegate.Highlights(OfferCardDelegate.Label.Resource(StringResourceIds.app_details_sales_arguments_instant_confirmation), "thunder")) }
            addAll(
                offer.properties
                    ?.locationTopMatch
                    ?.take(3)
                    ?.map { OfferCardDelegate.Highlights(OfferCardDelegate.Label.Value(it.label), it.icon) }
                    .orEmpty()
            )
        }
    }

    /**
     * Takes a list of item ids to be selected to be displayed later on.
     * Collects the prices for each of them asynchronously.
     * Merges the prices into the [ComparisonItem] model.
     *
     * @param comparisonItemIds the list of item ids to be filtered.
     */
    fun withComparisonIds(comparisonItemIds: Flow<List<SearchFeedIndex>>): Flow<List<ComparisonItem>> {
        // combine emits only after both the base feed and the id flow have emitted once, and
        // filters again on every later emission from either; the result keeps the base feed's
        // order, not the order of the ids.
        return combine(
            createBaseFeed(),
            comparisonItemIds
        ) { feed, offerIds ->
            feed.filter { it.searchFeedIndex in offerIds }
        }.transformLatest { items ->
            if (items.isEmpty()) {
                // An empty selection is emitted directly because a channelFlow with no price flows
                // would never send, leaving downstream without an update.
                emitAll(flowOf(items))
            } else {
                // transformLatest cancels these price subscriptions whenever the selection or base
                // feed changes, so stale prices from an earlier list are never merged.
                val priceFlows = items
                    .map { offerPriceFeedCollection.observeOfferPrice(it.offerId).asFlow() }
                    .toTypedArray()
                emitAll(
                    channelFlow {
                        // Latest price of each flow, flagged once that flow has emitted
                        val latestPrices = Array<Pair<Boolean, OfferPriceInfo?>>(priceFlows.size) { false to null }
                        // Each collector runs as a child of the channelFlow scope, so the channel
                        // stays open until every price flow completes or the block is cancelled.
                        priceFlows.forEachIndexed { index, priceFlow ->
                            launch {
                                priceFlow.collect { price ->
                                    latestPrices[index] = true to price
                                    // Sends only emitted prices in index order; for example, if
                                    // the second flow emits before the first, the list holds just
                                    // that price, and later holds both.
                                    send(latestPrices.filter { it.first }.map { it.second })
                                }
                            }
                        }
                    }
                        .map { offerPrices ->
                            items.map { item ->
                                item.copy(offerPriceInfo = offerPrices.firstOrNull { it?.offerId == item.offerId })
                            }
                        }
                )
            }
        }
    }

    /**
     * Maps the [Offer] to the [ComparisonItem] model, filters offers without an actual offer and maps the images and the properties.
     */
    private class MappedOfferFeed(
        private val feedSource: Flow<List<LoaderOfferItem>>,
        private val offerFeed: OfferFeedWithPrices,
    ) : Flow<List<ComparisonItem>> {

        /**
         * Each collection re-collects the source feed and maps every emitted list before passing
         * it on.
         */
        override suspend fun collect(collector: FlowCollector<List<ComparisonItem>>) {
            feedSource.collect(
                MappedOfferCollector(
                    collector = collector,
                    offerFeed = offerFeed
                )
            )
        }

        private class MappedOfferCollector(
            private val collector: FlowCollector<List<ComparisonItem>>,
            private val offerFeed: OfferFeedWithPrices,
        ) : FlowCollector<List<LoaderOfferItem>> {
            override suspend fun emit(value: List<LoaderOfferItem>) {
                // Items whose loaderOffer has a null offer are filtered out before mapping.
                collector.emit(
                    value = value
                        .filter { it.loaderOffer.offer != null }
                        .map { loaderOfferItem ->
                            val offer = loaderOfferItem.loaderOffer.offer!!
                            // offerPriceInfo starts null and is filled only by withComparisonIds;
                            // image is the first image's medium size, or null when there are no
                            // images.
                            ComparisonItem(
                                searchFeedIndex = loaderOfferItem.searchFeedIndex,
                                offerId = loaderOfferItem.loaderOffer.offerId,
                                offerPriceInfo = null,
                                image = offer.images?.firstOrNull()?.medium,
                                highlights = offerFeed.buildBadges(offer),
                                offer = offer,
                                isAddedToWishlist = loaderOfferItem.isAddedToWishlist,
                                searchParams = loaderOfferItem.searchParams
                            )
                        }
                )
            }
        }
    }
}
