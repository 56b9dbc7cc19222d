/*
 * Manages one search list kept in a SessionStore: it reads the list back by id, starts loads for
 * its main or alternative sections and records the section offers that were chosen. fetchSession
 * finds the requested section under a mutex, then hands it to a SearchListStore running in a child
 * coroutine. That store shares the same mutex, the result flow and a function returning a copy of
 * the selected sections. Callers observe results through getState, and a fetch for a list whose
 * load is still active joins that load instead of starting another.
 */
package app.searchlist

import com.teldevo.sdk.model.facade.searchlist.SearchListError
import app.environment2.SessionEnvironmentProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import search2.AlternativeDataApi
import search2.PollApi
import search2.SearchApi
import app.search.list.SectionOfferId
import app.checkout.state.ResolveSectionState
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.CopyOnWriteArraySet

class SearchListSession(
    searchListId: String,
    private val repository: SessionStore,
    private val searchApi: SearchApi,
    private val pollApi: PollApi,
    private val alternativeDataApi: AlternativeDataApi,
    private val alternativeSearchApi: SearchApi,
    private val envHandle: SessionEnvironmentProvider
) : SessionManager2 {

    /**
     * A MutableSharedFlow created with default arguments has no replay, so a collector only sees
     * results emitted after it subscribes.
     */
    private val resultFlow = MutableSharedFlow<SearchListUtils>()

    private val searchListId = AtomicReference(searchListId)

    private val state: SharedFlow<SearchListUtils> = resultFlow.asSharedFlow()

    override fun getState(): SharedFlow<SearchListUtils> = state

    @Volatile
    private var selectedSections: MutableSet<SectionOfferId> = CopyOnWriteArraySet()
    /**
     * Keyed by the requested list id and touched only inside the mutex in fetchSession; a finished
     * entry stays until a later load for the same id replaces it.
     */
    private val pendingLoads = mutableMapOf<String, Deferred<*>>()
    private val mutex = Mutex()
    /**
     * Blocks the calling thread until the repository answers; if no list is stored under the id,
     * the non-null assertion throws.
     */
    override fun getStore(): SearchList {
        return runBlocking {
            repository.load(SearchListRequest(this@SearchListSession.searchListId.get()))!!
        }
    }
    override suspend fun fetchSession(listId: String) {
        coroutineScope {
            val job = mutex.withLock {
                val current = getStore()
                // Example: with main id m and alternatives a1 and a2, listId a2 picks that
                // alternative, m picks the main section, and any other id throws sectionNotFound.
                val transition = when (listId) {
                    current.main.id -> {
                        current.main
                    }

                    else -> {
                        val result =
                            current.alternatives.firstOrNull { it.id == listId }
                        result
                    }
                } ?: run {
                    throw SearchListError(
                        SearchListError2.sectionNotFound, listId
                    )
                }
                // A load still running for the same list is reused instead of starting another one
                val result = pendingLoads[listId]?.takeIf { it.isActive } ?: run {
                    // The load runs as a child of this coroutineScope, so fetchSession does not
                    // return before it completes.
                    val deferred = async() {
                        SearchListStore(
                            searchListId.get(),
                            repository,
                            mutex,
                            resultFlow,
                            { selectedSections.toSet() },
                            searchApi,
                            pollApi,
                            alternativeDataApi,
                            alternativeSearchApi,
                            envHandle
                        ).execute(ResolveSectionState(transition))
                    }
                    pendingLoads[listId] = deferred
                    deferred
                }
                result
            }
            // The wait happens after withLock has released the mutex, so the store and other
            // callers can take the mutex while this load runs.
            job.join()
        }
    }
    override fun updateSession(sectionIndex: SectionOfferId) {
        // The built request only shows that the offer exists; only the id is kept afterwards.
        val transition = getStore().buildSectionRequest(sectionIndex)
        transition ?: run {
            throw SearchListError(
                SearchListError2.offerNotFound,
                sectionIndex.toString()
            )
        }
        // Being a set, it keeps each id once, and nothing in this class removes selections.
        selectedSections.add(sectionIndex)
    }
}
