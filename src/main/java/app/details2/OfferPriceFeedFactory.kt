/*
 * Builds the combined price feed collection for a details screen and picks its source from the
 * caller type in the search arguments. createFeed wraps a per-offer source (stored top offers,
 * viewed offers or a single offer lookup) in a PerOfferPriceFeedRegistry, while the three wishlist
 * caller types use the injected wishlist collection instead. createFeedFromCollection takes a
 * collection the caller already holds, for the map, list and comparison search callers. Every
 * result pairs its source with updatableOfferPriceFeedCollection, and any caller type a method
 * does not list throws IllegalArgumentException.
 */
package app.details2

import app.args.SearchArgs
import app.config2.DataLoader
import app.config2.OrderService
import app.feed.offers.OffersCollector
import app.feed.offers.SingleOfferFeedSource
import app.feed.offers.StoredOffersFeed
import app.feed.offers.StoredOffersSource
import app.feed.offers.ViewedOffersFeed
import app.feed.offers.ViewedOffersSource
import app.offer.price.CompositeOfferPriceFeedCollection
import app.offer.price.MutableOfferPriceFeedCollection
import app.offer.price.PerOfferPriceFeedRegistry
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchParamsBuilder

class OfferPriceFeedFactory constructor(
    private val remoteConfig: DataLoader,
    private val bookingWebService: OrderService,
    private val updatableOfferPriceFeedCollection: MutableOfferPriceFeedCollection,
    private val offersCollector: OffersCollector,
    private val topOffers: StoredOffersSource,
    private val viewedOffers: ViewedOffersSource,
    private val offerAvailabilityCache: UnavailableOfferCache,
    private val offerPriceDetailsUpdater: PriceDetailsUpdater,
    private val wishListOfferPriceFeedCollection: OfferPriceFeedCollection,
) {

    fun createFeed(args: SearchArgs.Args): CompositeOfferPriceFeedCollection {
        val perOfferPriceFeedRegistry = when (args.callerType) {
            SearchArgs.CallerType.TOP_OFFERS -> {
                // Every registry gets the same order service, config, availability cache and
                // updater; only the feed passed first differs between caller types.
                PerOfferPriceFeedRegistry(
                    StoredOffersFeed(topOffers),
                    bookingWebService,
                    remoteConfig,
                    offerAvailabilityCache,
                    offerPriceDetailsUpdater,
                )
            }
            SearchArgs.CallerType.VIEWED_OFFERS -> {
                PerOfferPriceFeedRegistry(
                    ViewedOffersFeed(viewedOffers),
                    bookingWebService,
                    remoteConfig,
                    offerAvailabilityCache,
                    offerPriceDetailsUpdater,
                )
            }
            SearchArgs.CallerType.STATIC_OFFERS -> {
                val feedIndex = args.searchFeedIndex
                val params = args.searchParams ?: SearchParamsBuilder.forDisabledValidation()
                // The single-offer source is given a list that holds only the offer id from
                // searchFeedIndex. When no searchParams were passed, the params from
                // forDisabledValidation are used.
                val feed = SingleOfferFeedSource(offersCollector, params, mutableListOf(feedIndex.offerId))
                PerOfferPriceFeedRegistry(
                    feed,
                    bookingWebService,
                    remoteConfig,
                    offerAvailabilityCache,
                    offerPriceDetailsUpdater,
                )
            }

            SearchArgs.CallerType.WISHLIST_MAP,
            SearchArgs.CallerType.WISHLIST,
            SearchArgs.CallerType.COMPARISON_WISHLIST,
            -> return CompositeOfferPriceFeedCollection(
                wishListOfferPriceFeedCollection,
                updatableOfferPriceFeedCollection,
            )
            else -> throw IllegalArgumentException("Factory for the callerType ${args.callerType} is unsupported")
        }

        // The per-offer registry goes first and the shared mutable collection second, in the same
        // order as the wishlist path.
        return CompositeOfferPriceFeedCollection(
            perOfferPriceFeedRegistry,
            updatableOfferPriceFeedCollection,
        )
    }

    /**
     * Counterpart of createFeed for callers that already own a feed collection; it builds no
     * registry of its own.
     */
    fun createFeedFromCollection(
        offerPriceFeedCollection: OfferPriceFeedCollection,
        args: SearchArgs.Args,
    ): CompositeOfferPriceFeedCollection {
        return when (args.callerType) {
            SearchArgs.CallerType.MAP,
            SearchArgs.CallerType.LIST,
            SearchArgs.CallerType.COMPARISON_SEARCH,
            -> {
                return CompositeOfferPriceFeedCollection(
                    offerPriceFeedCollection,
                    updatableOfferPriceFeedCollection,
                )
            }
            else -> throw IllegalArgumentException("Factory for the callerType ${args.callerType} is unsupported")
        }
    }
}
