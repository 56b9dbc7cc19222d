/*
 * Turns search requests, each a feed index plus search params, into a live, priced list of offer
 * units. search pushes requests into a subject. getResult skips repeated requests, fetches related
 * unit ids, loads and filters their offers, and publishes them to the item cache that feeds the
 * price registry before building units. Each new unit list clears offersByIndex and merges one
 * price stream per unit. Every priced unit then overwrites its entry, and the whole map is
 * emitted. switchMap drops work for an older request, so only the newest search drives the output.
 */
package app.feed.offers

import app.config2.DataLoader
import app.config2.OrderService
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils as ErrorUtils
import app.network.ApiService
import app.offer.price.PerOfferPriceFeedRegistry
import app.offer.price.PriceDetailsUpdater
import app.offer.price.UnavailableOfferCache
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.errors.exceptions.webservices.ApiException
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.MultiUnitsResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferUnit
import com.teldevo.shared.common.model.offers.UnitDescriptionItem
import com.teldevo.shared.common.search.OfferPriceFeedCollection
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Feed offer repository that combines offer collecting with price services
 */
class OfferFeedRepository2(
    private val mainApi: ApiService,
    private val offersCollector: OffersCollector,
    bookingWebService: OrderService,
    private val remoteConfig: DataLoader,
    offerAvailabilityCache: UnavailableOfferCache,
    offerPriceDetailsUpdater: PriceDetailsUpdater,
) : SearchFeedResults {

    /**
     * The subject replays the latest request to each new getResult subscriber, so a search made
     * before subscribing still produces results.
     */
    private val subject: BehaviorSubject<Pair<SearchFeedIndex, SearchParams>> = BehaviorSubject.create()

    /**
     * The same cache instance is passed to the price registry, so offers published in
     * emitOfferItems become visible to price lookups.
     */
    private val offerItemsSink = OfferItemCache()
    private val priceFeedCollection: OfferPriceFeedCollection =
        PerOfferPriceFeedRegistry(offerItemsSink, bookingWebService, remoteConfig, offerAvailabilityCache, offerPriceDetailsUpdater)

    /**
     * Insertion order is kept, so units appear in the order their first price arrived. A later
     * price replaces the value without moving its position.
     */
    private val offersByIndex = LinkedHashMap<SearchFeedIndex, OfferUnit>()

    override fun search(searchFeedIndex: SearchFeedIndex, searchParams: SearchParams) {
        subject.onNext(Pair(searchFeedIndex, searchParams))
    }

    override fun getResult(): Observable<List<OfferUnit>> {
        // distinctUntilChanged compares whole pairs, so repeating the same index and params does
        // not refetch. onErrorReturn turns a failure into one empty list and then completes this
        // chain, so later search calls reach only a new subscription. An empty unit list merges no
        // streams, so nothing is emitted for it.
        return subject.distinctUntilChanged()
            .switchMap(::requestMultiUnits)
            .onErrorReturn(::logErrorAndReturnEmpty)
            .switchMap(::clearAndMergePrices)
            .flatMap(::cacheUnitAndEmit)
    }

    private fun requestMultiUnits(data: Pair<SearchFeedIndex, SearchParams>): Observable<List<OfferUnit>> {

        val callback: Single<MultiUnitsResult> = mainApi.getMultiUnits(
            data.first.offerId,
            data.second.toExportMap()
        )
        return callback.flatMapObservable { results -> onUnitsResult(data, results) }
    }

    private fun onUnitsResult(data: Pair<SearchFeedIndex, SearchParams>, results: MultiUnitsResult): Observable<List<OfferUnit>> =
        handleUnitsResult(results, data)

    private fun clearAndMergePrices(items: List<OfferUnit>): Observable<OfferUnit> {
        // Clearing drops units from the previous list, whose price streams switchMap has already
        // disposed.
        offersByIndex.clear()
        return Observable.merge(observePrices(items))
    }

    private fun cacheUnitAndEmit(unit: OfferUnit): Observable<List<OfferUnit>> {
        // Example: with units A and B, a price for A emits [A]. A price for B then emits [A, B],
        // and a new A price emits [A', B].
        offersByIndex[unit.searchFeedIndex] = unit
        return Observable.just(offersByIndex.values.toList())
    }

    private fun loadOffersForUnits(data: Pair<SearchFeedIndex, SearchParams>, units: List<String>): Observable<List<OfferUnit>> =
        offersCollector.collectOffers(data.second, units.map(::Offer))
            .map(::removeInvalidOffers)
            .doOnNext { offers -> emitOfferItems(data, offers) }
            .map { offers -> buildOfferUnits(data, offers) }
            .map(::emptyIfAllCurrent)

    private fun removeInvalidOffers(offers: List<Offer>): List<Offer> =
        filterValidOffers(offers)

    /**
     * Although the list type is non-null, entries are still checked at runtime. A null entry, or
     * one whose id read throws, is dropped. Either case is logged only when NullOfferDebugTracking
     * is enabled.
     */
    private fun filterValidOffers(offers: List<Offer>): List<Offer> =
        offers.filter { offer ->
            try {
                when {

                    // Check if null
                    offer == null -> {
                        if (remoteConfig.isConfigEnabled(FeatureFlag.NullOfferDebugTracking)) {
                            val throwable = IllegalStateException("Null check found a null object")
                            ErrorUtils.logThrowable(throwable, AppErrorCategory.offers)
                        }
                        false
                    }

                    // Calling an object property throws if the null check didn't work
                    else -> {
                        // The value is discarded; reading it only forces the exception path if the
                        // object cannot be used.
                        offer.id
                        true
                    }
                }
            } catch (e: Exception) {

                // Null check didn't work and there was exception on calling an object property
                if (remoteConfig.isConfigEnabled(FeatureFlag.NullOfferDebugTracking)) {
                    val throwable = IllegalStateException("Null check didn't work and only calling object property threw exception", e)
                    ErrorUtils.logThrowable(throwable, AppErrorCategory.offers)
                }
                false
            }
        }

    private fun emitOfferItems(data: Pair<SearchFeedIndex, SearchParams>, offers: List<Offer>) {
        // Each item carries the request's params and an index built from the offer id alone,
        // without the section id used for units.
        offerItemsSink.publishOffers(offers.map { offer ->
            OfferItem(offer, false, data.second, SearchFeedIndex(offer.id))
        })
    }

    private fun buildOfferUnits(data: Pair<SearchFeedIndex, SearchParams>, offers: List<Offer>): List<OfferUnit> =
        toOfferUnits(data.first, data.second, offers)

    private fun toOfferUnits(
        searchFeedIndex: SearchFeedIndex,
        searchParams: SearchParams,
        offers: List<Offer>,
    ): List<OfferUnit> =
        offers.map { offer ->

            val description = mutableListOf<UnitDescriptionItem>().apply {
                // Details come before amenities, and a null list is simply skipped.
                offer.unitDetails?.let(::addAll)
                offer.unitAmenities?.let(::addAll)
            }

            val images = offer.images ?: emptyList()

            // The unit's index keeps the requesting section and swaps in the loaded offer's id.
            val feedIndex = SearchFeedIndex(searchFeedIndex.sectionId, offer.id)

            // unitTitle wins. Otherwise hotels use generalTitle and other offers use
            // attributesTitle, falling back to "" when the chosen one is null.
            val title = offer.unitTitle
                ?: if (offer.isHotel) offer.generalTitle ?: ""
                else offer.attributesTitle ?: ""

            val isCurrentUnit = searchFeedIndex.offerId == offer.id
            OfferUnit(feedIndex, isCurrentUnit, images, title, description, searchParams)
        }

    private fun emptyIfAllCurrent(items: List<OfferUnit>): List<OfferUnit> = when {
        // If only the requested offer loaded, the list is [current] and becomes empty. An empty
        // input also yields empty, since all() holds vacuously.
        items.all { it.isCurrentOffer } -> emptyList()
        else -> items
    }

    /**
     * Each price emission yields a copy of the unit with that price, so a unit can be re-emitted
     * many times.
     */
    private fun observePrices(items: List<OfferUnit>): List<Observable<OfferUnit>> =
        items.map { offer ->
            priceFeedCollection.observeOfferPrice(offer.searchFeedIndex.offerId)
                .map { price -> offer.copy(priceInfo = price) }
        }

    private fun handleUnitsResult(
        results: MultiUnitsResult,
        data: Pair<SearchFeedIndex, SearchParams>,
    ): Observable<List<OfferUnit>> = when {
        // The throw happens inside flatMapObservable, so it surfaces as a stream error that
        // reaches logErrorAndReturnEmpty.
        results.hasErrors ->
            throw ApiException(results.errorMessageWithContext)

        !results.hasErrors && !results.unitIds.isNullOrEmpty() -> {

            // The requested id goes first. For example, requested "a" with results ["b","c"] gives
            // ["a","b","c"]. Duplicates are not removed.
            val unitIds = mutableListOf<String>().apply {
                add(data.first.offerId)
                addAll(results.unitIds!!)
            }
            loadOffersForUnits(data, unitIds)
        }
        else -> Observable.just(emptyList())
    }

    private fun logErrorAndReturnEmpty(error: Throwable): List<OfferUnit> {
        ErrorUtils.logThrowable(error, AppErrorCategory.offers)
        return emptyList()
    }
}
