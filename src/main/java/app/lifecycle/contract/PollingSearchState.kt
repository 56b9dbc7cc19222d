/*
 * Polls the search service for a session's tokens after a delay, emits each result, and
 * reschedules itself with the delay that the response returns.
 */
package app.lifecycle.contract

import app.loading.RepeatableLiveSearchResult
import com.teldevo.shared.common.model.PollResult
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal class PollingSearchState(
    private val retryDelaySeconds: Int?,
) : LifecycleListener {

    override fun onEnter(search: SearchSession) {
    }

    /**
     * This runs as soon as the state is set, because SearchSession.setState calls onExit. onEnter
     * is empty, so advance has no effect while polling.
     */
    override fun onExit(search: SearchSession) {
        if (search.tokens.isEmpty()) {
            search.setState(IdleSearchState())
            return
        }

        // No further delay means polling is finished.
        val retryDelaySeconds = retryDelaySeconds ?: run {
            search.setState(IdleSearchState())
            return
        }

        Single.timer(retryDelaySeconds.toLong(), TimeUnit.SECONDS)
            .flatMap { search.searchWebService.searchWithFilters(search.searchParams, search.tokens) }
            .map { result -> RepeatableLiveSearchResult(result as PollResult) }
            .subscribe(
                { pollResult ->

                    pollResult.result?.let { result ->
                        search.emitResult(result)
                    }

                    // A null repeatAfterInterval reaches the null check in the next state and ends
                    // polling in IdleSearchState.
                    search.setState(PollingSearchState(pollResult.repeatAfterInterval))
                },
                { e -> search.setState(ErrorSearchState(e)) },
            )
    }
}
