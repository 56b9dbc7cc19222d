/*
 * Collects asynchronous updates for details items in a chat feed and merges them into the feed
 * stream. Each load path (details API, sales arguments, reviews or ratings, prices, AI summaries,
 * offer units, guests and reload requests) writes into a per-feed-index DetailsItemUpdate from
 * getOrCreateState and then pushes a snapshot of the whole map through stateSubject. observeItems
 * combines the feed list with the latest snapshot and replaces each details item with a copy
 * carrying its updates. start must run before submitRequest, because requestSubject is a
 * PublishSubject and drops requests that arrive with no subscriber. dispose ends the Rx
 * subscriptions and cancels the coroutine scope.
 */
package app.details2

import android.content.Context
import api.MainApi
import com.teldevo.data.feeds.items.DetailsItem
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.logging.AppErrorCategory
import com.teldevo.reviews.model.Ratings
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import dispatchers.IoDispatcherProvider
import environment.EnvironmentProvider
import app.errors2.logThrowable
import errors.toLocalizedException
import app.chat.model.ChatItem
import app.debugutil.FeatureFlag
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import app.booking.option.OfferReviews
import app.booking.option.OfferReviewsChangedEvent
import app.util2.PerformanceTracer
import prices.DetailsOfferPriceFeedCollection
import reviews.OfferRatings
import reviews.ReviewUtils
import reviews.ReviewsManager
import offer.sales.SalesArguments
import search.OfferSearch
import searchparams.toSearchDescriptors
import services.BookingWebService
import services.RemoteConfig
import services.isConfigDisabled
import services.isConfigEnabled
import summary.OfferSummary
import domain.repository.OfferSummaryConfig
import domain.repository.OfferSummaryRepositoryFactory
import units.OfferUnitsFeed
import utils.deepCopy
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Each instance owns its state map, subscriptions and coroutine scope; once dispose has run, the
 * CompositeDisposable disposes anything added later and coroutines launched in the cancelled scope
 * start cancelled.
 */
class DetailsRepository(
    private val mainApi: MainApi,
    private val offerSearch: OfferSearch,
    private val offerRatings: OfferRatings,
    private val detailsOfferPriceFeedCollection: DetailsOfferPriceFeedCollection,
    private val bookingWebService: BookingWebService,
    private val offerUnitsFeed: OfferUnitsFeed,
    private val remoteConfig: RemoteConfig,
    private val environmentProvider: EnvironmentProvider,
    private val salesArgumentUpdateHandler: SalesPriceUpdateFlow,
    private val reviewsManager: ReviewsManager,
    private val reviewUtils: ReviewUtils,
    ioCoroutineDispatcher: IoDispatcherProvider
) {
    /**
     * Holds only the latest price subscription; observePrice disposes the previous one first, so
     * one offer's price is followed at a time.
     */
    private var priceDisposable: Disposable? = null
    /**
     * observeSalesArguments starts a new collection only when this is null or completed.
     */
    private var searchJob: Job? = null
    /**
     * Written from Rx threads and IO coroutines; records are created, and snapshots are copied,
     * under the repository's monitor, while fields of a record are set outside it.
     */
    private val offerStates = mutableMapOf<SearchFeedIndex, DetailsItemUpdate>()
    /**
     * Seeded with an empty map so that combineLatest in observeItems can emit on the first feed
     * list, before any load has finished.
     */
    private val stateSubject = BehaviorSubject.createDefault<Map<SearchFeedIndex, DetailsItemUpdate>>(HashMap(offerStates))
    private val requestSubject = PublishSubject.create<ReloadOfferRequest>()
    /**
     * Receives every merged list through updateGuestRequestController; observeGuests stores its
     * results.
     */
    private var guestRequestController = GuestRequestController(bookingWebService)
    private val disposables = CompositeDisposable()
    private val exceptionHandler = DetailsExceptionHandler()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and
     * DetailsExceptionHandler logs the failure instead of letting it propagate.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + ioCoroutineDispatcher.dispatcher + exceptionHandler
    )

    fun dispose() {
        disposables.dispose()
        coroutineScope.cancel()
    }

    /**
     * Starts independent loads with different guards: details only when absent and not already
     * requested, sales arguments while no collection runs, reviews only when the item has no
     * features, price by replacing the previous subscription, and AI summaries once per index
     * behind a flag.
     */
    fun loadItem(detailsItem: DetailsItem, context: Context) {
        loadDetails(detailsItem, context)
        observeSalesArguments(detailsItem.searchFeedIndex)
        loadReviews(detailsItem)
        observePrice(detailsItem)

        if (isConfigEnabled(remoteConfig, FeatureFlag.AiDescriptions)) {
            loadAiSummaries(detailsItem)
        }
    }

    /**
     * Both inputs move to the single scheduler, so merging and the two side effects run on one
     * thread in order; an output follows every change of either stream once both have emitted.
     */
    fun observeItems(feedItemsStream: Observable<List<ChatItem>>): Observable<List<ChatItem>> =
        Observable.combineLatest(
            feedItemsStream.observeOn(Schedulers.single()),
            stateSubject.observeOn(Schedulers.single()),
            ::mergeDetailsItems
        ).doOnNext(::updateGuestRequestController)
            .doOnNext(::refreshSummaryItems)

    fun start(context: Context) {
        subscribeToRequests(context)
    }

    private fun subscribeToRequests(context: Context) {
        observeSummaryRequests(context)
        observeGuests()
        observeOfferUnits()
    }

    /**
     * Only takes effect after start has subscribed observeSummaryRequests.
     */
    fun submitRequest(item: DetailsItem, searchParams: SearchParams) {
        submitSummaryRequest(item, searchParams)
    }

    // Loads the units of the first details item, if units are enabled for it.
    private fun refreshSummaryItems(list: List<ChatItem>) {
        // Runs on every merged emission, so the units load may be requested repeatedly; if the
        // first details-type item is not a DetailsItem, the cast yields null and nothing loads.
        list
            .filter { it.type.isDetails() }
            .map { it as? DetailsItem }
            .firstOrNull()
            ?.takeIf { isSummaryEligible(it) }
            ?.let { offerUnitsFeed.load(it.searchFeedIndex, it.requestParams) }
    }

    /**
     * With JmUnitsLimit disabled every item qualifies; with it enabled, only items whose isJmOffer
     * is true.
     */
    private fun isSummaryEligible(item: DetailsItem): Boolean =
        isConfigDisabled(remoteConfig, FeatureFlag.JmUnitsLimit) ||
            (isConfigEnabled(remoteConfig, FeatureFlag.JmUnitsLimit) && item.isJmOffer)

    private fun loadDetails(item: DetailsItem, context: Context) {
        // available works as an in-flight marker: set before the request and cleared on success or
        // error, so a repeated loadItem for the same index while a request is pending does not
        // fetch again.
        if (item.offerDetails == null && !getOrCreateState(item.searchFeedIndex).available) {
            getOrCreateState(item.searchFeedIndex).available = true
            mainApi.getOfferDetails(item.offerDetailsId)
                .map {
                    getOrCreateState(item.searchFeedIndex).apply {
                        available = false
                        offerDetails = it
                        detailsError = null
                    }
                }
                .onErrorReturn {
                    logThrowable(it, AppErrorCategory.details)
                    getOrCreateState(item.searchFeedIndex).apply {
                        available = false
                        detailsError = toLocalizedException(context, it)
                        offerDetails = null
                    }
                }
                .subscribe(
                    { emitStateChange() },
                    { logThrowable(it, AppErrorCategory.details) }
                )
                .addTo(disposables)
        }
    }

    // Starts collecting sales arguments unless a previous collection is still running.
    private fun observeSalesArguments(index: SearchFeedIndex) {
        val job = searchJob
        if (job == null || job.isCompleted) {
            searchJob = coroutineScope.launch {
                // Each pair holds a feed index and its sales arguments; the second value is cast
                // to Loaded before nearby and similar offers are stored.
                salesArgumentUpdateHandler.observe(index, bookingWebService.bookingContext)
                    .onEach { pair ->
                        val arguments = pair.second as SalesArguments.Loaded
                        getOrCreateState(pair.first).apply {
                            nearbyOffers = arguments.nearbyOffers
                            similarOffers = arguments.similarOffers
                        }
                    }
                    .collect { emitStateChange() }
            }
        }
    }

    private fun loadReviews(item: DetailsItem) {
        if (item.features != null) {
            return
        }

        if (isConfigEnabled(remoteConfig, FeatureFlag.NewReviews)) {
            val reviewsLoader = reviewsManager.get(item.offerId, item.requestParams)
            // Cached reviews are applied at once; otherwise a load is launched and its result
            // arrives through the events collected below.
            if (reviewsLoader.currentReviews.reviews == null) {
                coroutineScope.launch { reviewsLoader.load() }
            } else {
                applySummaryData(item, reviewsLoader.currentReviews)
            }
            // Launched in both branches, so later review changes keep updating the state until the
            // scope is cancelled.
            coroutineScope.launch {
                reviewsLoader.events
                    .filterIsInstance<OfferReviewsChangedEvent>()
                    .map { it.reviews }
                    .collect { applySummaryData(item, it) }
            }
        } else {
            // Without NewReviews the rating summary comes from offerRatings.
            loadRatings(item)
        }
    }

    private fun loadAiSummaries(item: DetailsItem) {
        // Summaries are requested only once per feed index.
        if (offerStates[item.searchFeedIndex]?.offerSummaryState != null) {
            return
        }
        // A summary repository is built per call from the offer id, the search descriptors and the
        // environment's base URL.
        val summaryFacade =
            OfferSummaryRepositoryFactory(
                OfferSummaryConfig(
                    item.offerId,
                    toSearchDescriptors(item.offerItem.searchParams),
                ),
                environmentProvider.requireEnvironment().baseUrl,
            ).createRepository()

        rxCompletable {
            // An Idle state with isLoading true is emitted first, so merged items show loaders
            // while content is fetched.
            applySummaryState(item, OfferSummary.Idle, isLoading = true)

            PerformanceTracer.getInstance().startTrace("details_open_to_ai_summaries_shown")
            summaryFacade.fetchContent()
            PerformanceTracer.getInstance().stopTrace("details_open_to_ai_summaries_shown")
        }
            .doOnTerminate { applySummaryState(item, summaryFacade.summary, isLoading = false) }
            .subscribe(
                {},
                { logThrowable(it, AppErrorCategory.details) }
            )
            .addTo(disposables)
    }

    private fun applySummaryState(item: DetailsItem, summary: OfferSummary?, isLoading: Boolean) {
        // Replaces the previous summary state for this index and emits a new snapshot.
        with(getOrCreateState(item.searchFeedIndex)) {
            offerSummaryState = LoadingOfferSummary(summary, isLoading)
        }
        emitStateChange()
    }

    private fun mergeDetailsItems(
        list: List<ChatItem>,
        map: Map<SearchFeedIndex, DetailsItemUpdate>
    ): List<ChatItem> =
        list.map { chatItem ->
            if (chatItem.type.isDetails()) {
                // Non-details items pass through unchanged; details items are assumed to be
                // DetailsItem instances.
                mergeDetailsItem(chatItem as DetailsItem, map)
            } else chatItem
        }

    // Returns a copy of the item with the collected updates applied, or the item itself if there are none.
    private fun mergeDetailsItem(item: DetailsItem, map: Map<SearchFeedIndex, DetailsItemUpdate>): DetailsItem =
        map[item.searchFeedIndex]
            ?.let { state ->
                copyDetailsItem(item).apply {
                    // isExpanded follows the loading flag unless a loaded offerItem or a price
                    // error is present; for example, loading true together with a priceError ends
                    // with isExpanded false.
                    isExpanded = state.loading
                    state.offerDetails?.let {
                        offerDetails = it
                        detailsError = null
                    }
                    // Applied after offerDetails, so a stored detailsError wins when both are
                    // present.
                    state.detailsError?.let { detailsError = it }
                    state.offerItem?.let {
                        offerItem = it
                        isExpanded = false
                        priceError = null
                    }
                    // Applied after offerItem, so a priceError still shows even though a new
                    // offerItem just cleared it.
                    state.priceError?.let {
                        isExpanded = false
                        priceError = it
                    }
                    // Record fields map onto item fields by these names: offers to features,
                    // selectedIndex to reviewCount and rooms to promotions.
                    state.offers?.let { features = it }
                    state.selectedIndex?.let { reviewCount = it }
                    state.offerPriceInfo?.let { priceInfo = it }
                    state.guestsResult?.let { guests = it.guests }
                    state.rooms?.let { promotions = it }
                    state.offerSummaryState?.let { summaryState ->
                        when (val summary = summaryState.offerSummary) {
                            is OfferSummary.Data -> {
                                // Data fills the house-info and overview groups and the
                                // description and turns their loaders off; when offerDetails is
                                // null the copy is null and nothing changes, and missing
                                // infoGroups become an empty list.
                                offerDetails = offerDetails?.copy(
                                    infoGroups = (offerDetails?.infoGroups ?: listOf())
                                        .map {
                                            when (it.name) {
                                                InfoGroup.Type.SECTION_NAME_HOUSE_INFO.value ->
                                                    it.copy(texts = summary.houseInfo, shouldShowLoader = false)
                                                InfoGroup.Type.SECTION_NAME_OVERVIEW.value ->
                                                    it.copy(texts = summary.overview, shouldShowLoader = false)
                                                else -> it
                                            }
                                        },
                                    description = offerDetails?.description?.copy(
                                        aboutThisProperty = summary.aboutProperty,
                                        aiDescription = summary.offerDescription,
                                        isLoading = false,
                                    )
                                )
                            }
                            else -> {
                                // Any other summary state only sets the loader flag on loadable
                                // groups and the description to summaryState.isLoading; null
                                // infoGroups stay null.
                                offerDetails =
                                    offerDetails?.copy(
                                        infoGroups =
                                            offerDetails?.infoGroups?.map {
                                                if (it.isLoadable()) {
                                                    it.copy(shouldShowLoader = summaryState.isLoading)
                                                } else {
                                                    it
                                                }
                                            },

                                        description = offerDetails?.description?.copy(
                                            isLoading = summaryState.isLoading
                                        ),
                                    )
                            }
                        }
                    }
                    // Set from the sales arguments collected in observeSalesArguments.
                    state.nearbyOffers?.let {
                        alternatives = it
                    }

                    state.similarOffers?.let {
                        similarOffers = it
                    }
                }
            } ?: item

    private fun emitStateChange() {
        // Emits a snapshot, taken under getOrCreateState's lock, so later changes to offerStates do
        // not alter maps that subscribers already received.
        stateSubject.onNext(synchronized(this) { HashMap(offerStates) })
    }

    private fun onRequestStarted(request: ReloadOfferRequest) {
        // Runs when the search is subscribed; clears any price error from an earlier request and
        // marks the index as loading.
        getOrCreateState(request.item.searchFeedIndex).run {
            loading = true
            priceError = null
            publishState()
        }
    }

    private fun onRequestError(request: ReloadOfferRequest, context: Context, error: Throwable) {
        // Cancellations return without logging or touching state.
        if (error is CancellationException) {
            return
        }

        logThrowable(error, AppErrorCategory.details)
        getOrCreateState(request.item.searchFeedIndex).run {
            loading = false
            priceError = toLocalizedException(context, error)
            publishState()
        }
    }

    /**
     * Also receives the fallback item after a failed search, which clears loading and stores the
     * existing offerItem.
     */
    private fun onOfferItemLoaded(offerItem: OfferItem) {
        detailsOfferPriceFeedCollection.addOffer(offerItem)
        // The offer is added before its price update is requested, so the price collection knows
        // the offer when observePrice's stream reports it.
        detailsOfferPriceFeedCollection.requestUpdatePrice(offerItem.offerId)
        getOrCreateState(offerItem.searchFeedIndex).apply {
            loading = false
            this.offerItem = offerItem
            publishState()
        }
    }

    private fun observeSummaryRequests(context: Context) {
        // Requests run in parallel through flatMap, and results arrive in completion order.
        // onErrorReturnItem keeps the subject subscription alive after a failed search and passes
        // the item's current offerItem on; the price error stays, as onRequestStarted clears it.
        requestSubject
            .flatMap { request ->
                offerSearch.load(request.filters, request.item.offer)
                    .map { toOfferItem(request, it) }
                    .doOnSubscribe { onRequestStarted(request) }
                    .doOnError { error -> onRequestError(request, context, error) }
                    .onErrorReturnItem(request.item.offerItem)
            }
            .subscribe(this::onOfferItemLoaded)
            .addTo(disposables)
    }

    /**
     * Empty lists are skipped; the index of the first offer is used for the whole list.
     */
    private fun observeOfferUnits() {
        offerUnitsFeed.result
            .filter { it.isNotEmpty() }
            .map { offers ->
                getOrCreateState(offers.first().searchFeedIndex)
                    .rooms = offers.toList()
            }
            .subscribe(
                { emitStateChange() },
                { logThrowable(it, AppErrorCategory.details) }
            )
            .addTo(disposables)
    }

    /**
     * Stores each guests result under its own feed index and emits a snapshot.
     */
    private fun observeGuests() {
        guestRequestController.guestsResults
            .map { getOrCreateState(it.searchFeedIndex).guestsResult = it }
            .subscribe(
                { emitStateChange() },
                { logThrowable(it, AppErrorCategory.details) }
            )
            .addTo(disposables)
    }

    private fun observePrice(detailsItem: DetailsItem) {
        // Requested before subscribing, so the subscription below can receive the refreshed price.
        detailsOfferPriceFeedCollection.requestUpdatePrice(detailsItem.offerId)

        priceDisposable?.dispose()
        priceDisposable =
            detailsOfferPriceFeedCollection
                .observeOfferPrice(detailsItem.offerId)
                .map { getOrCreateState(detailsItem.searchFeedIndex).offerPriceInfo =
                    deepCopy(it) }
                .subscribe(
                    { emitStateChange() },
                    { logThrowable(it, AppErrorCategory.details) }
                )
                .addTo(disposables)
    }

    /**
     * Synchronized on the repository instance, the same monitor the snapshot blocks use; a record
     * is created on first access, while the direct offerStates read in loadAiSummaries creates
     * none.
     */
    @Synchronized
    private fun getOrCreateState(index: SearchFeedIndex): DetailsItemUpdate {
        return offerStates.getOrPut(index) { DetailsItemUpdate(index) }
    }

    private fun publishState() {
        // Emits a snapshot, as emitStateChange does.
        stateSubject.onNext(synchronized(this) { HashMap(offerStates) })
    }

    /**
     * priceInfo is copied only when non-null, so otherwise the value set by the constructor is
     * kept.
     */
    private fun copyDetailsItem(item: DetailsItem): DetailsItem =
        DetailsItem(item.offerItem, item.searchTrackingContext)
            .apply {
                offerDetails = item.offerDetails
                infoText = item.infoText
                if (item.priceInfo != null) {
                    priceInfo = item.priceInfo
                }
                isExpanded = item.isExpanded
                detailsError = item.detailsError
                priceError = item.priceError
                features = item.features
                guests = item.guests
            }

    private fun submitSummaryRequest(item: DetailsItem, searchParams: SearchParams) {
        requestSubject.onNext(ReloadOfferRequest(searchParams, item))
    }

    private fun updateGuestRequestController(list: List<ChatItem>) {
        guestRequestController.pushItems(list)
    }

    /**
     * The new item keeps the type, wishlist flag and feed index of the requested item, and carries
     * a clone of the request's filters.
     */
    private fun toOfferItem(request: ReloadOfferRequest, offer: Offer): OfferItem =
        OfferItem(
            offer,
            request.item.offerItem.type,
            0,
            request.item.isAddedToWishlist,
            request.filters.clone(),
            request.item.offerItem.searchFeedIndex
        )

    private fun loadRatings(item: DetailsItem) {
        offerRatings.fetchReviewSummary(item.offerId)
            .map { applyRatings(item, it) }
            .subscribe(
                { emitStateChange() },
                { logThrowable(it, AppErrorCategory.details) }
            )
            .addTo(disposables)
    }

    /**
     * A null ratings list gives a count of 0 and null metaRatings give an empty list; the caller
     * emits the change.
     */
    private fun applyRatings(item: DetailsItem, ratings: Ratings) {
        with(getOrCreateState(item.searchFeedIndex)) {
            selectedIndex = ratings.list?.size ?: 0
            offers = ratings.metaRatings?.toList() ?: emptyList()
        }
    }

    /**
     * Null reviews set the count to 0 and offers to null, which mergeDetailsItem skips; when
     * bcomReviews is non-empty, ratings are also fetched and overwrite both fields once they
     * arrive.
     */
    private fun applySummaryData(item: DetailsItem, reviews: OfferReviews) {
        with(getOrCreateState(item.searchFeedIndex)) {
            selectedIndex = reviews.reviews?.reviews?.size ?: 0
            offers = reviews.reviews?.metaRatings?.map { reviewUtils.toRating(it) }
        }
        emitStateChange()

        if (reviews.reviews?.bcomReviews?.isNotEmpty() == true) {
            loadRatings(item)
        }
    }

    /**
     * Installed in coroutineScope, so uncaught coroutine failures are logged under the details
     * category.
     */
    private class DetailsExceptionHandler :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logThrowable(exception, AppErrorCategory.details)
        }
    }
}
