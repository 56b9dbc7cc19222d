package app.offer.price

import android.text.TextUtils
import app.config2.DataLoader
import app.config2.OrderService
import app.config2.isConfigEnabled
import app.context.toLocalDate
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils
import app.logging.AppLogger
import app.search.feed.OfferStream
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPriceInfo
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsReader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date

/**
 * Connection for offer price. Contains all the available information about the concrete offer. Tries to retrieve the
 * price details and provide updated prices.
 */
internal class OfferPriceRepository(
        private val offerItemFeed: OfferStream,
        private val bookingWebService: OrderService,
        private val offerAvailabilityCache: UnavailableOfferCache,
        private val remoteConfig: DataLoader,
        private val offerPriceDetailsUpdater: PriceDetailsUpdater,
        private val offerId: String,
        private val logTag: String
) : PriceFeedConnection {
    /**
     * Written from the request callbacks and read in requestUpdate, hence volatile. It stays true
     * from the start of a request until its callback resets it, and canLoadPrice refuses a second
     * request meanwhile.
     */
    @Volatile
    private var loading: Boolean = false

    /**
     * Set when an update is requested before any price info exists. The feed subscriber calls
     * requestUpdate once info arrives, and a delivered update or a cached unavailable query clears
     * it.
     */
    @Volatile
    private var pendingUpdate: Boolean = false

    private var subscription: Disposable? = null

    private var searchParams: SearchParams? = null
    private var offer: Offer? = null

    /**
     * Keeps the latest info, so currentPriceInfo can read it and late subscribers to observePrices
     * get it at once.
     */
    private val priceInfoSubject = BehaviorSubject.create<OfferPriceInfo>()

    /**
     * Errors reach only those subscribed when they happen. observeUpdates merges them with the
     * feed's empty stream.
     */
    private val errorSubject = PublishSubject.create<Throwable>()

    init {
        // The feed is watched from construction, before any caller observes prices.
        subscribeToOffer()
    }

    private fun hasPriceInfo(item: OfferItem) = item.offer.price?.info != null

    /**
     * Checks run in order. No search params means available. A completed offer that is removed,
     * has no deep link, or has neither per-night nor total price is unavailable. A search without
     * dates is available. A cached unavailable query is unavailable. Loaded price details decide.
     * A completed offer without details is available only if its arrival equals the searched one.
     * Anything else is reported unavailable.
     */
    private fun computeAvailability(info: OfferPriceInfo, offer: Offer?, params: SearchParams?): Boolean {
        if (params == null) return true

        if (offer?.isCompleted == true) {
            if (offer.isRemoved || TextUtils.isEmpty(offer.deepLink)) {
                // Offer is removed or has no deep link
                return false
            }
            // A completed offer without any price is not available
            if (info.perNight.isNullOrEmpty() && info.total.isNullOrEmpty()) return false
        }

        val searchParamsReader = SearchParamsReader.from(params)
        if (!searchParamsReader.hasConcreteDates() && !searchParamsReader.hasFlexibleDates()) {
            // For a search without dates we consider all offers to be available
            return true
        }

        // Check in-memory cache of unavailable query
        if (cacheAvailabilityQuery(offerId, searchParamsReader)) return false

        // Only an unavailable result ends up in the cache, see updateCache.
        if (info.isCompleted && info.priceDetails != null) {
            // We have price details in our loaded offers, availability is derived from it
            updateCache(offerId, searchParamsReader, info.priceDetails!!.isAvailable)
            return info.priceDetails!!.isAvailable
        }

        if (info.isCompletedWithoutDetails) {
            // The offer has already been completed, we might not have price details, but we may check start date to
            // verify availability
            val arrival = searchParamsReader.arrival
            val isAvailable = offer != null && arrival != null && isArrivalMatching(offer, arrival)
            updateCache(offerId, searchParamsReader, isAvailable)
            return isAvailable
        }

        return false
    }

    /**
     * Queries the cache of unavailable offers for specified offer and query parameters.
     *
     * @return true if the query is cached as unavailable
     */
    private fun cacheAvailabilityQuery(id: String, reader: SearchParamsReader): Boolean {
        // Queries only with an arrival and a positive duration, the same key updateCache writes.
        val arrival = reader.arrival
        val duration = reader.duration
        if (arrival != null && duration > 0) {
            return offerAvailabilityCache.isUnavailable(id, arrival, duration)
        }
        return false
    }

    /**
     * Checks if the offer arrival date matches specified [date].
     */
    private fun isArrivalMatching(offer: Offer, date: Date): Boolean {
        if (offer.isRemoved) return false
        // Both sides go through toLocalDate2, so dates are compared as local dates.
        val arrivalDate = offer.price.info?.arrival?.toLocalDate()
        return arrivalDate != null && arrivalDate == date.toLocalDate()
    }

    /**
     * Updates in-memory cache of unavailable queries.
     *
     * @param id Offer ID
     * @param reader reader of the search parameters
     * @param isAvailable true if the offer is available, false otherwise
     */
    private fun updateCache(id: String, reader: SearchParamsReader, isAvailable: Boolean) {
        // The cache holds only unavailable queries, so an available result is never written.
        if (isAvailable) return
        val arrival = reader.arrival
        val duration = reader.duration
        // Without an arrival or a positive duration there is no key to store under.
        if (arrival == null || duration <= 0) {
            return
        }
        offerAvailabilityCache.markUnavailable(id, arrival, duration)
    }

    /**
     * Checks if it is the same search as [params]. This method is used to discard repeated updates of JM offers.
     */
    private fun isSameSearch(params: SearchParams?): Boolean {
        val current = searchParams
        // Compares the maps, so two distinct objects with equal content count as the same search.
        // A missing side is never the same.
        return current != null && params != null && current.toMap() == params.toMap()
    }

    /**
     * Checks if it is possible to load price details.
     *
     * @param priceInfo current price
     * @return true if the price is for booking and there has not been loaded booking price for the offer, false if the
     * price is not for booking or booking price has already been loaded.
     */
    private fun canLoadPrice(priceInfo: OfferPriceInfo): Boolean {
        if (loading) {
            AppLogger.t(logTag).i("Price details for offer with ID '%s' are already loading.", offerId)
            return false
        }
        // Only booking prices whose details are not completed may be loaded.
        if (priceInfo.isCompleted || !priceInfo.isBookingPrice) {
            AppLogger.t(logTag).i("Price is not for booking or price details have already been loaded. Offer ID '%s'.",
                    offerId)
            return false
        }
        return true
    }

    private fun buildPriceInfo(offer: Offer): OfferPriceInfo {
        val info = OfferPriceInfo(offer.id, offer.getIdForDetails(), offer.isJmOffer)
        // The offer's price info must be non-null. The hasPriceInfo filter ensures this for items
        // from the feed.
        val rawInfo = offer.price.info!!

        info.isExact = rawInfo.isExact ?: false
        info.arrival = rawInfo.arrival
        info.duration = rawInfo.duration ?: 0
        info.display = rawInfo.display
        // A missing mode is parsed from an empty string rather than passed as null.
        info.mode = OfferPriceInfo.PriceMode.parse(rawInfo.mode ?: "")
        info.usePriceNoTax = rawInfo.usePriceNoTax ?: false

        rawInfo.total?.let { info.total = it }
        rawInfo.perNight?.let { info.perNight = it }

        info.cancellationFreeUntil = rawInfo.dordaTixUntil

        // For JM offers the discount and struck price are shown only when JmDiscountsEnabled is
        // on. Other offers need only a non-empty label or display.
        if (offer.price.discount?.label.isNullOrEmpty().not() &&
                (offer.isJmOffer.not() || remoteConfig.isConfigEnabled(FeatureFlag.JmDiscountsEnabled))) {
            info.discount = offer.price.discount?.label
        }

        if (offer.price.strikedPrice?.display.isNullOrEmpty().not() &&
                (offer.isJmOffer.not() || remoteConfig.isConfigEnabled(FeatureFlag.JmDiscountsEnabled))) {
            info.strikedPrice = offer.price.strikedPrice?.display
        }

        if (!TextUtils.isEmpty(offer.discountTooltip)) {
            info.discountTooltip = offer.discountTooltip
        }

        if (offer.isCompleted) {
            info.dataStatus = OfferPriceInfo.DataStatus.COMPLETED_WITHOUT_DETAILS
        }

        return info
    }

    private fun disposeSubscription() {
        subscription?.dispose()
    }

    private fun currentPriceInfo() = priceInfoSubject.value

    private fun subscribeToOffer() {
        disposeSubscription()
        // Feed items are handled on the single scheduler, so the subscriber's updates to offer,
        // searchParams and the subject run on one thread in order.
        subscription = Observable.just(offerId)
                .observeOn(Schedulers.single())
                .flatMap { offerItemFeed.getStream(it) }
                .filter {
                    hasPriceInfo(it)
                }
                .subscribe({ item ->
                    // Ignore a repeated update of a JM offer for the same search
                    if (item.isJmOffer) {
                        val currentInfo = currentPriceInfo()
                        if ((currentInfo == null || currentInfo.isBookingPrice)
                                && searchParams != null && isSameSearch(item.offerSearchParams)) {
                            return@subscribe
                        }
                    }

                    offer = item.offer
                    searchParams = item.offerSearchParams.clone()

                    val priceInfo = buildPriceInfo(item.offer)
                    val reader = searchParams?.let { SearchParamsReader.from(it) }

                    // Check in-memory cache of unavailable query
                    if (cacheAvailabilityQuery(offerId, reader!!)) {
                        // A cached unavailable query is shown as completed without details, and
                        // any pending refresh is dropped.
                        priceInfo.dataStatus = OfferPriceInfo.DataStatus.COMPLETED_WITHOUT_DETAILS
                        pendingUpdate = false
                    }

                    AppLogger.t(logTag).i("Price details were retrieved. Info: %s", priceInfo)
                    priceInfoSubject.onNext(priceInfo)

                    // If requested to refresh the price details but offer was not loaded at that time, load it now
                    if (pendingUpdate) {
                        // Runs the update that requestUpdate deferred because no info existed yet.
                        requestUpdate()
                    }
                }, { throwable ->
                    errorSubject.onNext(throwable)
                    HtgErrorUtils.logThrowableWithDefaults(throwable, AppErrorCategory.price)
                    // The error is published and logged first, then the feed is subscribed again
                    // so price updates keep arriving.
                    subscribeToOffer()
                })
    }

    /**
     * Availability is computed on each emission from the current offer and search, and written
     * into the emitted info object itself.
     */
    override fun observePrices(): Observable<OfferPriceInfo> {
        return priceInfoSubject
                .map { priceInfo ->
                    val isAvailable = computeAvailability(priceInfo, offer, searchParams)
                    priceInfo.isAvailable = isAvailable
                    priceInfo
                }
                .doOnNext { priceInfo ->
                    AppLogger.t(logTag).i("Price was delivered. Info: %s", priceInfo)
                }
    }

    override fun observeUpdates(): Observable<Throwable> {
        return Observable.merge(offerItemFeed.getEmptyStream().cast(Throwable::class.java), errorSubject)
    }

    override fun refreshPrices() {
        val priceInfo = currentPriceInfo()
        if (priceInfo?.isBookingPrice == true) {
            // The status is set on the held info object. It is not emitted here.
            priceInfo.dataStatus = OfferPriceInfo.DataStatus.LOADING

            requestUpdate()
        }
    }

    /**
     * Checks if price information is valid and then requests updated price information from backend.
     * If backend returns price details, saves price details in current price information. Notifies about update of
     * price information.
     * If backend returns an error, notifies about the error.
     */
    override fun requestUpdate() {
        val priceInfo = currentPriceInfo()
        if (priceInfo == null) {
            // The feed subscriber retries this request once the first info arrives.
            pendingUpdate = true
            return
        }

        if (!canLoadPrice(priceInfo))
            return

        AppLogger.t(logTag).i("Requested to update the price. Price: %s", priceInfo)

        loading = true

        // The subscriber stores searchParams before it emits any info, so it is set whenever info
        // exists.
        bookingWebService.searchOffersPage(priceInfo.providerOfferId, searchParams!!)
                .subscribe(
                        { pd ->
                            val priceInfo = currentPriceInfo()

                            if (priceInfo == null) {
                                val e = IllegalStateException(
                                        "Requested to update the price, but the initial price information does not " +
                                                "exist."
                                )
                                HtgErrorUtils.logThrowableWithDefaults(e, AppErrorCategory.price)
                            } else {
                                // The held info is updated in place and emitted again, so
                                // observers see the new details.
                                offerPriceDetailsUpdater.updatePriceInfo(priceInfo, pd)

                                AppLogger.t(logTag).i("Price details were updated. New info: %s", priceInfo)

                                pendingUpdate = false

                                priceInfoSubject.onNext(priceInfo)

                                loading = false
                            }
                        },
                        { throwable ->
                            val priceInfoForError = currentPriceInfo()

                            if (priceInfoForError != null) {
                                priceInfoForError.dataStatus = OfferPriceInfo.DataStatus.COMPLETED_WITHOUT_DETAILS
                                priceInfoSubject.onNext(priceInfoForError)
                            }

                            loading = false
                            HtgErrorUtils.logThrowableWithDefaults(throwable, AppErrorCategory.price)
                        }
                )
    }
}
