/*
 * Runs a polling search state machine over fixed tokens and publishes live results. setState
 * stores a state and calls its onExit at once, and advance calls the current state's onEnter. The
 * states call emitResult and completeResults.
 */
package app.lifecycle.contract

import app.config2.SearchService2
import app.loading.LiveSearchResult
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

class SearchSession(
    val searchParams: SearchParams,
    val searchWebService: SearchService2,
    val tokens: List<String>,
) {

    private var state: LifecycleListener = InitialSearchState()

    /**
     * Later subscribers get the results already emitted, then completion once an idle state is
     * set.
     */
    private val resultSubject: ReplaySubject<LiveSearchResult> = ReplaySubject.create(1)
    private val eventSubject: PublishSubject<Any> = PublishSubject.create()

    val results: Observable<LiveSearchResult>
        get() = resultSubject
    val events: Observable<Any>
        get() = eventSubject

    fun completeResults() {
        resultSubject.onComplete()
    }

    fun setState(state: LifecycleListener) {
        this.state = state
        state.onExit(this)
    }

    fun advance() {
        state.onEnter(this)
    }

    fun emitResult(result: LiveSearchResult) {
        resultSubject.onNext(result)
    }
}
