/*
 * Loads a list of top offers from the API, keeps it in a mutable list guarded by its own lock, and
 * republishes it through a BehaviorSubject that callers observe. observeOffers starts a load only
 * when the subject holds no value and no load is running. observeStoredOffers runs the request,
 * copies the analytics context offer onto every offer, replaces the stored list, publishes it and
 * starts price polling. Each non-empty poll emission replaces matching entries in place and
 * republishes the whole list. A failed load errors both the returned Single and the current
 * subject, then swaps in a fresh subject so a later observeOffers starts a new load.
 */
package app.feed.offers

import app.config2.DataLoader
import app.debugutil.FeatureFlag
import app.errors2.HtgErrorUtils
import app.network.ApiService
import app.offers.details.OffersLoader
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchDetailsResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParamsBuilder
import app.errors2.ErrorReporter
import app.errors2.Severity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject
import java.util.ArrayList
import timber.log.Timber

class TopOffersRepository(
    private val mainApi: ApiService,
    private val searchDetailsPolling: OffersLoader,
    remoteConfig: DataLoader,
) : StoredOffersSource {
    /**
     * Read once at construction and cast to Int, so a non-Int config value throws here; it is
     * passed as the second argument of every top search request.
     */
    private val pollingInterval = remoteConfig.load(FeatureFlag.PopularOffersCount) as Int
    private val topOffers = mutableListOf<Offer>()
    /**
     * A var because handleLoadError replaces it: a subject that has received onError cannot emit
     * again, and subscribers of the old subject do not see the new one.
     */
    private var topOffersSubject = BehaviorSubject.create<List<Offer>>()
    /**
     * Set only by observeOffers and cleared by both load callbacks, so a second observeOffers call
     * made before the first result arrives does not send another request.
     */
    private var loadInProgress = false
    private var pollingDisposable: Disposable? = null

    override fun observeStoredOffers(): Single<List<Offer>> {
        // The request's subscription is not kept, so this Single settles only through the success
        // or error callback below.
        val topOffersResult = SingleSubject.create<List<Offer>>()
        mainApi.getTopSearchDetails("56a734605eeb5", pollingInterval)
            .map(Companion::propagateContextOffer)
            .map(::extractTopOffers)
            .subscribe(
                {
                    loadInProgress = false
                    publishTopOffers(it)
                    topOffersResult.onSuccess(it)
                },
                { throwable ->
                    loadInProgress = false
                    handleLoadError(topOffersResult, throwable)
                },
            )
        return topOffersResult
    }

    override fun observeOffers(): Observable<List<Offer>> {
        // Example: the first call finds no value and no load, so it starts one; a call before the
        // result just returns the subject; once a list arrives, later calls replay it without a
        // request.
        if (!topOffersSubject.hasValue() && !loadInProgress) {
            loadInProgress = true
            observeStoredOffers()
        }
        return topOffersSubject
            .doOnNext(Companion::logDelivery)
    }

    private fun extractTopOffers(result: SearchDetailsResult): List<Offer> = synchronized(topOffers) {
        // Destructuring takes the result's first component.
        val (offers) = result
        // Cleared when a load's result arrives, not when it starts, and under the lock, as
        // overlapping loads answer on their own threads, so their offers do not pile up.
        topOffers.clear()
        // An empty result leaves the stored list cleared and neither starts nor stops price
        // polling.
        if (offers.isEmpty()) {
            Timber.tag(TAG).i("Get empty top offers")
            return ArrayList()
        }
        topOffers.addAll(offers)
        Timber.tag(TAG)
            .i("Get top offers: %d offers", offers.size)
        startPricePolling(offers)
        // A copy is returned, so later in-place price merges do not change a list already handed
        // to subscribers.
        return topOffers.toList()
    }

    private fun publishTopOffers(result: List<Offer>) {
        topOffersSubject.onNext(result)
    }

    private fun handleLoadError(
        topOffersResult: SingleSubject<List<Offer>>,
        throwable: Throwable,
    ) {
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.offers, null, Severity.ERROR)
        topOffersResult.onError(throwable)
        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.offers, null, Severity.ERROR)
        // Current subscribers end with the error; the replacement subject has no value, so the
        // next observeOffers call loads again.
        topOffersSubject.onError(throwable)
        topOffersSubject = BehaviorSubject.create()
    }

    private fun startPricePolling(offers: List<Offer>) {
        Timber.tag(TAG).i("Start price polling")
        // Disposing the previous poll keeps a single poll running, always for the list stored
        // last.
        pollingDisposable?.dispose()
        pollingDisposable = searchDetailsPolling.load(SearchParamsBuilder.forDefault(), offers)
            .filter(Companion::hasUpdates)
            .map(::mergePriceUpdates)
            .doOnNext(Companion::logPriceUpdate)
            .subscribe({ publishPriceUpdates(it) }, { reportPollingError(it) })
    }

    /**
     * Updates are matched with indexOf, which uses Offer's equals; for example stored [A, B] and
     * update [B'] equal to B give [A, B'], and offers with no match are only logged.
     */
    private fun mergePriceUpdates(result: List<Offer>): List<Offer> {
        for (offer in result) {
            // The lock is taken per offer, so a new load's clear in extractTopOffers can run
            // between two updates of the same emission.
            synchronized(topOffers) {
                val index = topOffers.indexOf(offer)
                if (index >= 0) {
                    topOffers[index] = offer
                } else {
                    Timber.tag(TAG).i("Can't update price, offer not found: %s", offer)
                }
            }
        }
        return topOffers.toList()
    }

    private fun publishPriceUpdates(result: List<Offer>) {
        topOffersSubject.onNext(result)
    }

    companion object {
        private const val TAG = "TopOffers"

        // Copies the analytics context offer onto every offer when one is present.
        private fun propagateContextOffer(result: SearchDetailsResult): SearchDetailsResult =
            if (result.analytics?.settings?.schema?.contextOffer != null) {
                result.copy(
                    offers = result.offers.map { offer ->
                        offer.copy(
                            analyticsSchema = result.analytics?.settings?.schema?.contextOffer,
                        )
                    }.toMutableList(),
                )
            } else {
                result
            }

        private fun logDelivery(result: List<Offer>) {
            Timber.tag(TAG).i("Deliver result: %d offers", result.size)
        }

        private fun reportPollingError(throwable: Throwable) {
            // Polling errors go to the error reporter rather than to offer subscribers, and the
            // poll subscription ends there.
            ErrorReporter.report(throwable)
        }

        private fun logPriceUpdate(result: List<Offer>) {
            Timber.tag(TAG).i("Receive price update: %s", result)
        }

        /**
         * Empty poll emissions are dropped so they do not republish an unchanged list.
         */
        private fun hasUpdates(result: List<Offer>) = result.isNotEmpty()
    }
}
