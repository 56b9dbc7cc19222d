/*
 * Exposes a FeedTrackingController as a SearchFeed and turns subscriptions into load and retry
 * signals. Search results go into two places: a one-element replay that serves the result stream,
 * and a state subject that gates further loads. Loader errors drive a retry loop that waits for a
 * retry signal before calling load again. Subscribing to result requests a load only while no
 * section of the latest result has offers, and subscribing to errors sends a retry.
 */
package app.feed.tracking

import app.logging2.Logger
import app.logging2.logMessage
import app.logging3.LogLevel
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchFeed
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedFeedback
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import com.teldevo.shared.common.search.SearchFiltersParams
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

internal data class SearchFeedAdapter constructor(
    private val loader: FeedTrackingController
) : SearchFeed {

    override val feedback: Observable<SearchFeedFeedback>

    private val searchResults = loader.searchEvents
    private val loadErrors = loader.feedEvents
    private val loadRequests = PublishSubject.create<EmptyBody>()
    private val retries = PublishSubject.create<EmptyBody>()
    /**
     * Size one, so each new result subscriber immediately gets only the most recent result.
     */
    private val results = ReplaySubject.createWithSize<SearchFeedResult>(1)

    init {
        // Each error is rethrown so that retryWhen waits for a retry signal before loading again
        loadErrors.map<Nothing> { throw it }
            .retryWhen { errors ->
                errors.switchMap {
                    // switchMap drops a wait still pending from an earlier error, so at most one
                    // retry signal is awaited at a time. Outside that wait nothing subscribes to
                    // retries, so retry signals sent then are dropped.
                    retries
                        .take(1)
                        .doOnNext { loader.load() }
                }
            }
            .subscribe()
        val emptySearchDefault = SearchFeedResult(
            listOf(SearchFeedSection(
                "",
                SearchFeedSectionStatus.LOAD_NOT_STARTED,
                listOf(),
                SearchFeedDescriptor(
                    SearchFiltersParams(emptyMap()),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            ))
        )
        // Seeded with one offer-less section so the withLatestFrom below can fire on the first load
        // request before any search result arrives.
        val searchResultsState = BehaviorSubject.createDefault(emptySearchDefault)
        searchResults.subscribe(searchResultsState)
        searchResults.subscribe(results)

        // Once any load request sees a result with at least one offer, takeWhile completes this
        // chain for good and later requests stop calling load. For example, after a result
        // carrying three offers, new result subscriptions no longer trigger loading.
        loadRequests
            .withLatestFrom(searchResultsState) { _, result -> result }
            .takeWhile { searchFeedResult -> searchFeedResult.sections.flatMap { it.offers }.isEmpty() }
            .subscribe { loader.load() }

        feedback = loader.getListEvents()
            .doOnNext { Logger.logMessage(LogLevel.VERBOSE, "SearchFeed feedback: $it") }
    }

    override val result: Observable<SearchFeedResult> get() {
        // Each access builds a new chain, and every subscription to it sends one load request.
        return results
            .doOnSubscribe { loadRequests.onNext(EmptyBody.INSTANCE) }
            .doOnNext { Logger.logMessage(LogLevel.VERBOSE, "SearchFeed result") }
    }

    override val errors: Observable<Throwable> get() {
        return loadErrors
            .doOnSubscribe {
                retries.onNext(EmptyBody.INSTANCE)
            }
            .doOnNext {
                Logger.logMessage(LogLevel.VERBOSE, "SearchFeed error: $it")
            }
    }

    override fun visit(index: SearchFeedIndex) {
        Logger.logMessage(LogLevel.VERBOSE, "SearchFeed visit $index")
        loader.visit(index)
        // load is called on every visit, even when the controller ignores the index because its
        // section id differs.
        loader.load()
    }

    override fun leave(index: SearchFeedIndex) {
        Logger.logMessage(LogLevel.VERBOSE, "SearchFeed leave $index")
        loader.leave(index)
    }

    override fun retry() {
        Logger.logMessage(LogLevel.VERBOSE, "SearchFeed retry")
        retries.onNext(EmptyBody.INSTANCE)
    }

}
