/*
 * Turns offer cards into a stream of detailed, price-updated offer lists and reports progress
 * through a status subject. collectOffers resets the run state and subscribes to the details
 * loader; each details batch is added to detailedOffers, counted, and emitted as a copy on a
 * per-run subject. Each batch then starts its own price polling stream, whose updates replace
 * matching entries in detailedOffers and are emitted on the same subject. Status moves from live
 * to paging or pricePooling per batch, and completed is emitted only once detailsLoaded and
 * pricePollingReady are both set. Each collectOffers call drops the previous run's subscriptions
 * and state.
 */
package app.feed.offers

import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.errors2.ErrorReporter
import app.errors2.HtgErrorUtils
import app.logging.AppLogger
import app.offers.details.DetailsLoader
import app.offers.details.OffersLoader
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.shared.common.search.SearchStatus
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

private typealias OfferObservableList = Observable<MutableList<Offer>>

/**
 * Fetches details for offers and starts price polling when it has received fetch results for all of them.
 */
class OffersCollector(
    private val searchDetails: DetailsLoader,
    private val searchDetailsPolling: OffersLoader,
    private val remoteConfig: DataLoader,
) {
    // Counts both found and missing offers of every batch; reaching totalCount marks the last
    // batch.
    private var fetchedCount = 0
    // Set to the input list size, null entries included.
    private var totalCount = 0
    // Offers of the current run in arrival order; price updates replace entries in place, while
    // missing offers are counted but never added.
    private val detailedOffers = mutableListOf<Offer>()
    @Volatile private var detailsLoaded = false
    @Volatile private var pricePollingReady = false

    // Starts idle, and being a BehaviorSubject it replays the latest status to each new observer.
    private val statusSubject: BehaviorSubject<SearchStatus> = BehaviorSubject.createDefault(SearchStatus.idle())

    // Subscriptions of the current collection run, cleared when a new run starts.
    private val disposables = CompositeDisposable()

    /**
     * Refreshes the offers by fetching their details and at the end, starts the price polling.
     */
    fun refreshOffers(offers: List<Offer>): OfferObservableList {
        // Uses builder-made params with validation disabled and otherwise behaves exactly like
        // collectOffers.
        return collectOffers(SearchParamsBuilder.forDisabledValidation(), offers)
    }

    /**
     * Provides an observable which emits @see [SearchStatus] objects when collecting offers details changes.
     */
    fun observeStatus(): Observable<SearchStatus> =
        statusSubject
            .distinctUntilChanged()
            .doOnNext(this::logStatusChange)

    /**
     * Collects offer data comprised of details and prices, triggered by a list of offer cards returned from the search.
     */
    fun collectOffers(searchParams: SearchParams, offers: List<Offer?>?): OfferObservableList {
        // Cleared first so that detail and polling streams of the previous run stop writing into
        // the state reset below.
        disposables.clear()
        statusSubject.onNext(SearchStatus.live())
        detailedOffers.clear()
        fetchedCount = 0
        detailsLoaded = false
        pricePollingReady = false

        when {
            // A null or empty list completes at once with a single empty list and starts no
            // loaders.
            !offers.isNullOrEmpty() -> {
                totalCount = offers.size
                AppLogger.i("Refreshing %d offers.", offers.size)
                val offersSubject = BehaviorSubject.create<MutableList<Offer>>()
                // map runs before the subscribe callback, so a batch's details snapshot is emitted
                // before polling for that batch starts.
                val detailsDisposable = searchDetails.load(searchParams, offers, offers.size, 0)
                    .map { result: DetailsLoader.Result2 ->
                        handleSearchResult(offers, offersSubject, result)
                    }
                    .subscribe(
                        { result: DetailsLoader.Result2 ->
                            addResultOffers(offersSubject, searchParams, result)
                        },
                        { throwable: Throwable -> offersSubject.onError(throwable) }
                    )
                disposables.add(detailsDisposable)

                return offersSubject
                    .doOnNext(this::logCollectedOffers)
                    .doAfterNext(this::onAllDetailsFetched)
            }
            else -> {
                AppLogger.i("Collected an empty offers list. Nothing to refresh.")
                statusSubject.onNext(SearchStatus.completed())
                return Observable.just(ArrayList())
            }
        }
    }

    private fun handleSearchResult(
        offers: List<Offer?>,
        offersSubject: BehaviorSubject<MutableList<Offer>>,
        result: DetailsLoader.Result2,
    ): DetailsLoader.Result2 {
        detailedOffers.addAll(result.offers.filterNotNull())
        fetchedCount += countOffers(result)
        AppLogger.i("Refreshed details for %d offers out of %d.", fetchedCount, offers.size)
        statusSubject.onNext(
            when {
                // With totalCount 10 and batches of 6 and then 4, the status goes paging and then
                // pricePooling.
                fetchedCount == totalCount -> SearchStatus.pricePooling()
                else -> SearchStatus.paging()
            }
        )

        if (detailedOffers.any { it == null } &&
            remoteConfig.isConfigEnabled(FeatureFlag.NullOfferDebugTracking)
        ) {
            HtgErrorUtils.logThrowable(
                IllegalStateException("detailedOffers contains a null element"),
                AppErrorCategory.offers
            )
        }

        // A copy is emitted so later in-place price replacements do not change lists already
        // delivered.
        offersSubject.onNext(ArrayList(detailedOffers))
        return result
    }

    private fun onAllDetailsFetched(offers: MutableList<Offer>) {
        // Polling emissions pass through here too, so after the last batch any emission sets the
        // flag again, which has no further effect.
        if (fetchedCount == totalCount) {
            detailsLoaded = true
            completeIfReady()
        }
    }

    private fun addResultOffers(
        offersSubject: BehaviorSubject<MutableList<Offer>>,
        searchParams: SearchParams,
        result: DetailsLoader.Result2,
    ) {
        // Missing offers go to polling as copies with isRemoved set, but they never enter
        // detailedOffers.
        val offers = result.offers.filterNotNull().toMutableList() +
            result.missingOffers.map { it.copy(isRemoved = true) }

        startPricePolling(offersSubject, searchParams, offers)
    }

    private fun logCollectedOffers(result: List<Offer?>) {
        AppLogger.i("Delivering a collection of %d offers.", result.size)
        if (result.any { it == null } &&
            remoteConfig.isConfigEnabled(FeatureFlag.NullOfferDebugTracking)
        ) {
            HtgErrorUtils.logThrowable(
                IllegalStateException("OffersCollector collect.doOnNext contains null offer"),
                AppErrorCategory.offers
            )
        }
    }

    private fun countOffers(result: DetailsLoader.Result2) =
        result.offers.size + result.missingOffers.size

    private fun logStatusChange(status: SearchStatus) {
        AppLogger.i("Changed the status to %s.", status.toString())
    }

    private fun startPricePolling(
        subject: BehaviorSubject<MutableList<Offer>>,
        params: SearchParams,
        offers: List<Offer?>
    ) {
        AppLogger.i("Started price polling...")

        // One polling stream per details batch, each kept in disposables so a new run can stop it.
        val loaderResult = searchDetailsPolling.load(params, offers)
        val pollingDisposable = loaderResult
            .filter(this::hasOffers)
            .map(this::copyOffers)
            .map(this::mergeUpdatedOffers)
            .doOnNext(this::logPriceUpdate)
            .doOnTerminate {
                // doOnTerminate fires on completion and on error alike.
                markPricePollingReady()
            }
            .subscribe(
                { publishOffers(subject, it) },
                { logPollingError(it) }
            )
        disposables.add(pollingDisposable)
    }

    private fun hasOffers(offers: List<Offer?>): Boolean = offers.isNotEmpty()

    private fun copyOffers(offers: List<Offer?>): List<Offer> = offers.filterNotNull()

    private fun mergeUpdatedOffers(updatedOffers: List<Offer>): MutableList<Offer> {
        // An update replaces an entry only if an existing offer is equal to it; updates with no
        // equal entry are dropped.
        updatedOffers.forEach { offer ->
            synchronized(detailedOffers) {
                val index = detailedOffers.indexOf(offer)
                if (index >= 0) {
                    detailedOffers.removeAt(index)
                    detailedOffers.add(index, offer)
                }
            }
        }

        // A copy is returned so subscribers never hold the shared list.
        return detailedOffers.toMutableList()
    }

    private fun logPriceUpdate(updatedOffers: List<Offer?>) {
        AppLogger.i("Received a price update: %s", updatedOffers)
        if (updatedOffers.any { it == null } &&
            remoteConfig.isConfigEnabled(FeatureFlag.NullOfferDebugTracking)
        ) {
            HtgErrorUtils.logThrowable(
                IllegalStateException("startPricePolling doOnNext contains null offer"),
                AppErrorCategory.offers
            )
        }
    }

    private fun markPricePollingReady() {
        val currentStatus = statusSubject.value
        // Only counts once the last details batch has moved the status to pricePooling; a stream
        // that ends while the status is still paging is ignored.
        if (currentStatus != null && currentStatus.isPricePooling) {
            pricePollingReady = true
            completeIfReady()
        }
    }

    private fun completeIfReady() {
        // Needs both flags, so completion waits for the last details emission and for a polling
        // stream that ends after pricePooling.
        if (detailsLoaded && pricePollingReady) {
            statusSubject.onNext(SearchStatus.completed())
        }
    }

    private fun publishOffers(
        subject: BehaviorSubject<MutableList<Offer>>,
        offers: MutableList<Offer>
    ) {
        subject.onNext(offers)
    }

    private fun logPollingError(throwable: Throwable) {
        // Polling errors are only reported and never reach the offers subject, so details already
        // delivered stay valid.
        ErrorReporter.report(throwable)
    }
}
