/*
 * Reloads details for offers that are not yet completed, again and again, and streams each batch
 * that becomes completed. load wraps the offers in a PollingEmitter. It drops completed offers,
 * waits delayMillis, reloads the rest through searchDetails, emits the newly completed ones and
 * then repeats on the reloaded list. The stream completes when nothing is left open or the
 * attempts run out, and fails if a reload errors. The cancelled, completed and pending fields are
 * shared between the poll callbacks and dispose.
 */
package app.offers.details

import app.errors2.HtgErrorUtils
import app.errors2.Severity
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Polls [searchDetails] for offers that are not completed yet, waiting [delayMillis]
 * between polls and giving up after [maxPolls] attempts.
 */
class SearchDetailsPoller(
    private val searchDetails: DetailsLoader,
    private val delayMillis: Long,
    private val maxPolls: Int,
) : OffersLoader {

    override fun load(
        searchParams: SearchParams,
        offers: List<Offer>,
    ): Observable<List<Offer>> =
        if (offers.isEmpty()) {
            // With no offers there is nothing to poll, so the stream completes at once without
            // emitting.
            Observable.empty()
        } else {
            Observable.create(PollingEmitter(searchParams, offers))
        }

    /**
     * Registers itself as the emitter's Disposable, so downstream disposal reaches dispose and
     * stops further polling.
     */
    inner class PollingEmitter(
        private val searchParams: SearchParams,
        private val offers: List<Offer>
    ) : ObservableOnSubscribe<List<Offer>>, Disposable {

        @Volatile
        private var cancelled = false

        @Volatile
        private var completed = false

        private var emitter: ObservableEmitter<List<Offer>>? = null

        @Volatile
        private var pending: Disposable? = null

        override fun subscribe(e: ObservableEmitter<List<Offer>>) {
            // The emitter must be stored before polling starts, because scheduleNextPoll
            // dereferences it with !!.
            emitter = e
            e.setDisposable(this)
            startPolling(offers)
        }

        /**
         * Disposing after completion changes nothing; otherwise it marks the poll cancelled and
         * cancels any timer or reload in flight.
         */
        override fun dispose() {
            if (!completed) {
                cancelled = true
                pending?.dispose()
            }
        }

        override fun isDisposed(): Boolean = cancelled || completed

        private fun startPolling(list: List<Offer>) {
            Observable.fromIterable(list)
                .filter { !it.isCompleted }
                .toList()
                .subscribe { notCompletedOffers ->
                    scheduleNextPoll(notCompletedOffers)
                }
        }

        /**
         * Polls left, decremented before each poll.
         */
        private var remainingAttempts = maxPolls

        private fun scheduleNextPoll(list: List<Offer>) {
            if (isDisposed) return
            if (list.isEmpty()) {
                completed = true
                emitter!!.onComplete()
                return
            }
            // With maxPolls 3, polls run at 2, 1 and 0 remaining; the fourth call reaches -1 and
            // completes instead.
            if (--remainingAttempts < 0) {
                completed = true
                emitter!!.onComplete()
                return
            }

            pending = Single.timer(delayMillis, TimeUnit.MILLISECONDS)
                .flatMap {
                    // Each emitted result's offers and missing offers are gathered into one list
                    // for this poll.
                    searchDetails.load(searchParams, list, list.size, 0)
                        .collectInto(ArrayList<Offer>()) { accumulated, result ->
                            accumulated.addAll(result.offers)
                            for (missing in result.missingOffers) {
                                // remainingAttempts is read after this poll's decrement. With
                                // maxPolls 3, a missing offer stays open on the first poll (2 <= 1
                                // is false) and is marked completed and removed from the second
                                // poll (1 <= 1) on.
                                accumulated.add(
                                    missing.copy(
                                        isCompleted = remainingAttempts <= maxPolls - 2,
                                        isRemoved = remainingAttempts <= maxPolls - 2,
                                    ),
                                )
                            }
                        }
                }
                .subscribe(
                    { result ->
                        if (!emitter!!.isDisposed) {
                            // A reload that returns nothing, found or missing, ends the stream.
                            if (result.isEmpty()) {
                                completed = true
                                emitter!!.onComplete()
                            } else {
                                // Emit the completed offers; those without a deep link are flagged
                                // for an availability check. The rest is polled again.
                                Observable.fromIterable(result)
                                    .filter(Offer::isCompleted)
                                    .toList()
                                    .subscribe { list ->
                                        if (list.isNotEmpty()) {
                                            // Completed offers with a null or empty deep link are
                                            // marked removed before they are emitted.
                                            val restoredOffers = list.map { offer ->
                                                if (offer.deepLink.isNullOrEmpty()) {
                                                    offer.copy(
                                                        isRemoved = true,
                                                    )
                                                } else {
                                                    offer
                                                }
                                            }
                                            emitter!!.onNext(restoredOffers)
                                        }
                                    }
                                // The whole result is filtered again, so only offers still not
                                // completed go into the next poll.
                                startPolling(result)
                            }
                        }
                    },
                    { error ->
                        HtgErrorUtils.logThrowable(error, AppErrorCategory.search, null, Severity.ERROR)
                        // The error is logged and then forwarded, and no further poll is
                        // scheduled.
                        if (!emitter!!.isDisposed) {
                            emitter!!.onError(error)
                        }
                    },
                )
            // Covers a dispose that ran before pending was assigned, which would otherwise leave
            // this new timer running.
            if (cancelled) pending?.dispose()
        }
    }
}
