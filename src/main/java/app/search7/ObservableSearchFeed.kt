/*
 * Wraps a SearchFeed so that visit, leave and retry may be called from any thread. Each call is
 * pushed into a subject, and the wrapped feed is invoked on internalExecutor's single thread. The
 * wrapped feed's feedback, errors and result streams are subscribed on that same executor and
 * delivered on the computation scheduler.
 */
package app.search7

import app.search7.SearchExecutors.Companion.internalExecutor
import app.search7.SearchExecutors.Companion.noOp
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ObservableSearchFeed(private val searchFeed: SearchFeed) : SearchFeed {
    private val indexSubject: PublishSubject<SearchFeedIndex> = PublishSubject.create()
    private val leaveSubject: PublishSubject<SearchFeedIndex> = PublishSubject.create()
    /**
     * Retry carries no data, so the byte only signals that a retry was asked for.
     */
    private val retrySubject: PublishSubject<Byte> = PublishSubject.create()

    /**
     * Each subscription is moved onto internalExecutor, so the wrapped feed's visit, leave and
     * retry run on that one thread. Calls of the same kind reach it in the order they were made.
     */
    init {
        indexSubject
            .observeOn(Schedulers.from(internalExecutor))
            .doOnNext { searchFeed.visit(it) }
            .subscribe()
        leaveSubject
            .observeOn(Schedulers.from(internalExecutor))
            .doOnNext { searchFeed.leave(it) }
            .subscribe()
        retrySubject
            .observeOn(Schedulers.from(internalExecutor))
            .doOnNext { searchFeed.retry() }
            .subscribe()
    }

    /**
     * Subscribing to the wrapped stream happens on internalExecutor, and items are handed on to
     * the computation scheduler. Subscriber callbacks therefore run on computation threads rather
     * than on the search core's thread.
     */
    override val feedback: Observable<SearchFeedFeedback> get() {
        return searchFeed.feedback
            .subscribeOn(Schedulers.from(internalExecutor))
            .doOnNext { noOp() }
            .observeOn(Schedulers.computation())
    }

    override val errors: Observable<Throwable> get() {
        return searchFeed.errors
            .subscribeOn(Schedulers.from(internalExecutor))
            .doOnNext { noOp() }
            .observeOn(Schedulers.computation())
    }

    override val result: Observable<SearchFeedResult> get() {
        return searchFeed.result
            .subscribeOn(Schedulers.from(internalExecutor))
            .doOnNext { noOp() }
            .observeOn(Schedulers.computation())
    }

    override fun visit(index: SearchFeedIndex) {
        indexSubject.onNext(index)
    }

    override fun leave(index: SearchFeedIndex) {
        leaveSubject.onNext(index)
    }

    override fun retry() {
        // Any value would do here, because the subscription in init ignores it.
        retrySubject.onNext(0.toByte())
    }
}
