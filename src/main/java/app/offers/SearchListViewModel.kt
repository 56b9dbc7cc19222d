/*
 * Pages through a search list made of a main section followed by alternatives, fetching the next
 * section through the facade once the user nears the end of a completed section. Creation starts
 * collecting the facade's state into FeedbackCollector, which feeds the state and feedback flows,
 * while failed fetches go to the error flow. removeIndex and loadPending are the entry points, and
 * both launch work on the given scope. The pending and in-flight id sets decide whether loadPage
 * may start a fetch, and each successful fetch rechecks whether the section after it should load
 * too.
 */
package app.offers

import app.searchlist.SearchList
import app.searchlist.SessionManager2
import app.searchlist.findSectionById
import app.searchlist.findSectionPosition
import app.search.list.SearchListSection
import app.search.list.SectionOfferId
import app.search.list.isFullyCompleted
import app.search.list.isStarted
import com.teldevo.sdk.model.error.ModelError
import com.teldevo.shared.common.search.SearchFeedFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

class SearchListViewModel(
    private val searchListFacade: SessionManager2,
    private val threshold: Int,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * With no collector an emission is lost, and with a slow collector only the newest undelivered
     * value is kept.
     */
    internal val feedbackFlow = MutableSharedFlow<SearchFeedFeedback>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val feedback: Flow<SearchFeedFeedback> = feedbackFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val errors: Flow<Throwable> = errorFlow.asSharedFlow()

    /**
     * Starts from the facade's current store and is replaced by FeedbackCollector on each
     * whole-list change.
     */
    internal val stateFlow = MutableStateFlow(SearchState(searchListFacade.store))
    private val state: Flow<SearchState> = stateFlow.asStateFlow()

    /**
     * Ids whose fetch failed, kept in failure order so that loadPending retries them in that
     * order.
     */
    private val pendingLoads = LinkedHashSet<String>()
    /**
     * Ids with a launched fetch that has not finished, so that a second loadPage for the same id
     * is skipped.
     */
    private val inFlight = LinkedHashSet<String>()

    init {
        coroutineScope.launch {
            searchListFacade.state.collect(FeedbackCollector(this@SearchListViewModel))
        }
    }

    data class SearchState(
        val searchList: SearchList
    )

    // the section that follows the one with the given id, main item first
    private fun findSearchList(searchId: String): SearchListSection? {
        val searchList = searchListFacade.store
        /**
         * The main item counts as position 0, ahead of the alternatives.
         */
        val sections = listOf(searchList.main) + searchList.alternatives
        /**
         * For sections [main, A, B], the id of A gives position 1 and returns B, B gives null, and
         * an unknown id gives null.
         */
        val position = sections.indexOfFirst { it.id == searchId }
        if (position == -1) {
            return null
        }
        return sections.getOrNull(position + 1)
    }

    private fun reloadIfNeeded(sectionId: String, currentPosition: Int?) {
        // reload from relevant position
        val section = searchListFacade.store.findSectionById(sectionId)
        val search = section?.search
        // The next section loads only after this one is fully completed and only if the next one
        // has not started.
        if (section != null && search != null && section.status.isFullyCompleted) {
            findSearchList(sectionId)?.takeIf {
                !it.status.isStarted
            }?.let { nextSearchList ->
                if (currentPosition != null) {
                    // With 20 offers and the user at position 15, remaining is 4, so a threshold
                    // of 5 triggers the load.
                    val remaining = search.offers.size - (currentPosition + 1)
                    if (remaining <= threshold) {
                        loadPage(nextSearchList.id)
                    }
                } else {
                    // After a fetch there is no position, so a completed section with at most
                    // threshold offers chains straight on to the next.
                    val total = search.offers.size
                    if (total <= threshold) {
                        loadPage(nextSearchList.id)
                    }
                }
            }
        }
    }

    private suspend fun emitError(searchId: String, error: Throwable) {
        pendingLoads.add(searchId)
        errorFlow.emit(error)
    }

    private fun loadPage(searchId: String) {
        // Removing a pending id consumes the retry and lets it bypass the in-flight check.
        val hasPendingLoads = pendingLoads.remove(searchId)
        val isInFlight = inFlight.contains(searchId)
        val allowedToLoad = hasPendingLoads || !isInFlight
        if (allowedToLoad) {
            inFlight.add(searchId)
            coroutineScope.launch {
                try {
                    searchListFacade.fetchSession(searchId)
                    // The recursive check loads the following section's id, so clearing this id
                    // afterwards does not block it.
                    reloadIfNeeded(searchId, null)
                    inFlight.remove(searchId)
                } catch (throwable: Throwable) {
                    // A failed fetch is cleared from in-flight and marked pending for loadPending.
                    inFlight.remove(searchId)
                    emitError(searchId, throwable)
                }
            }
        }
    }

    private fun handleSearchIndex(index: SectionOfferId) {
        // offer position
        searchListFacade.store.findSectionPosition(index)?.let { position ->
            reloadIfNeeded(index.sectionId, position)
        }
    }

    fun loadPending() {
        coroutineScope.launch {
            val state = searchListFacade.store
            if (pendingLoads.isNotEmpty()) {
                // The set is copied first because loadPage removes ids from it while this loop
                // runs.
                pendingLoads.toList().forEach { searchId ->
                    loadPage(searchId)
                }
            } else {
                // With nothing to retry, only an unstarted main section is fetched.
                if (!state.main.status.isStarted) {
                    loadPage(state.main.id)
                }
            }
        }
    }

    fun removeIndex(index: SectionOfferId) {
        coroutineScope.launch {
            try {
                searchListFacade.updateSession(index)
            } catch (error: ModelError) {}
            handleSearchIndex(index)
        }
    }

    fun getFeedback() = feedback

    fun getErrors() = errors

    fun getState() = state

    /**
     * Returns the current snapshot without collecting.
     */
    fun getStateValue() = stateFlow.value
}
