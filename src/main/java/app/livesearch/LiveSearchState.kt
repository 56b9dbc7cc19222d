/*
 * Loader state that runs a live search session and hands off to prioritized loading once the
 * session completes. On entry it creates the session and a ForwardingLoader started in
 * PrioritizedLoadState with next hints. It then subscribes to results and events and only
 * afterwards advances the session.
 */
package app.livesearch

import app.errors2.logThrowableWithDefaults
import app.lifecycle.contract.SearchSession
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderPrioritizationMarkers
import com.teldevo.shared.common.model.LoaderState

class LiveSearchState(private val tokens: List<String>) : LoaderState {

    private lateinit var liveSearch: SearchSession
    private lateinit var loaderProxy: ForwardingLoader

    override fun enter(loader: Loader) {

        liveSearch = SearchSession(loader.parameters, loader.searchWebService, tokens)
        loaderProxy = ForwardingLoader(loader)
        loaderProxy.enter(PrioritizedLoadState(LoaderPrioritizationHints.next))

        loader.reportFeedback(LoaderFeedback.STARTED_LIVE_SEARCH)

        liveSearch.results.subscribe(
            {
                if (it.offerPreviews.isNotEmpty()) {
                    // Non-empty batches replace the loader's id list with these previews and
                    // update previews and summary.
                    loader.reset(it.offerPreviews.map { it.id })
                    loader.updateOfferPreviews(it.offerPreviews)
                    loader.updateSummary(it.summary)
                    loader.reportFeedback(LoaderFeedback.RECEIVED_LIVE_SEARCH_RESULT)
                }
                // Every batch, even an empty one, triggers a search through the proxy.
                loaderProxy.triggerSearch()
            },
            {
                it.logThrowableWithDefaults(AppErrorCategory.search)
            },
            {
                // On completion it moves on only if the proxy has hints. If none are available,
                // the loader stays in this state.
                loaderProxy.getPrioritizationHints()?.let {
                    loader.mark(LoaderPrioritizationMarkers.allOfferIdsSet)
                    loader.reportFeedback(LoaderFeedback.ENDED_LIVE_SEARCH)
                    loader.enter(PrioritizedLoadState(it))
                }
            })

        liveSearch.events.subscribe(
            {
                // Both an event and an event-stream error move to ErrorState. The retry there is a
                // fresh LiveSearchState with the same tokens.
                loader.enter(ErrorState(it as Throwable, LiveSearchState(tokens)))
            },
            {
                loader.enter(ErrorState(it, LiveSearchState(tokens)))
            }
        )

        // All subscriptions are registered before the session is advanced.
        liveSearch.advance()

    }

    override fun search(loader: Loader) {
        // search may arrive before enter, so the proxy is created on demand here.
        if (!this::loaderProxy.isInitialized) {
            loaderProxy = ForwardingLoader(loader)
        }
        loaderProxy.triggerSearch()
    }
}
