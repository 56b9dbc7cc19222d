/*
 * Implements SyncRepository over a single stored search list, keyed by listId and reloaded from
 * the SessionStore on every access. Section and alternatives writes follow a load-replace-save
 * sequence under a shared Mutex. They can then emit SearchListChanged on the shared event flow,
 * while notifySectionChanged emits SectionChanged without saving. execute records the action and
 * then runs it with this store as its repository. The API, poller and environment properties
 * return the injected instances unchanged.
 */
package app.searchlist

import kotlinx.coroutines.flow.MutableSharedFlow
import app.checkout.state.SyncAction
import app.checkout.state.SyncRepository
import app.environment2.SessionEnvironmentProvider
import com.teldevo.sdk.model.facade.searchlist.SearchListError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import search2.AlternativeDataApi
import search2.PollApi
import search2.SearchApi
import app.search.list.SearchListSection
import app.search.list.SectionOfferId

class SearchListStore(
    private val listId: String,
    private val repository: SessionStore,
    private val updateMutex: Mutex,
    private val eventFlow: MutableSharedFlow<SearchListUtils>,
    private val lockedOfferPositions: LockedPositions,
    private val searchApi: SearchApi,
    private val pollApi: PollApi,
    private val alternativeDataApi: AlternativeDataApi,
    private val alternativeSearchApi: SearchApi,
    private val envHandle: SessionEnvironmentProvider,
) : SyncRepository {

    /**
     * Holds the action most recently passed to execute. It is null until the first call and is set
     * before the action runs.
     */
    private val currentState = AtomicReference<SyncAction?>(null)

    override val alternativeSearch: SearchApi
        get() = alternativeSearchApi

    override val alternativeData: AlternativeDataApi
        get() = alternativeDataApi

    override suspend fun saveSection(section: SearchListSection, notify: Boolean) {
        // Load, modify and save run under the shared mutex, so a concurrent saveSection or saveAlternatives cannot
        // overwrite this change with a stale list.
        updateMutex.withLock {
            // Throws sectionNotFound if the section is neither main nor an existing alternative,
            // before anything is saved.
            val updated = loadSearchList().replaceSection(section)
            repository.save(updated)
            if (notify) {
                // Reloads after saving so the event carries the list as the store now holds it,
                // still inside the lock.
                eventFlow.emit(SearchListChanged(loadSearchList()))
            }
        }
    }

    // Ids of the offers whose positions are locked within the given section.
    override suspend fun lockedOfferIds(section: SearchListSection): Set<String> =
        lockedOfferPositions.getPositions()
            .filter { it.sectionId == section.id }
            .map { it.offerId }
            .toSet()

    override suspend fun execute(action: SyncAction) {
        currentState.set(action)
        action.run(this)
    }

    override suspend fun notifySectionChanged(section: SearchListSection) {
        eventFlow.emit(SectionChanged(section))
    }

    /**
     * Any id other than the main section's counts as alternative, including ids that are absent
     * from the list.
     */
    override suspend fun isAlternative(section: SearchListSection): Boolean =
        !loadSearchList().isCurrentSection(section.id)

    override val mainSearch: SearchApi
        get() = searchApi

    override suspend fun saveAlternatives(
        alternatives: List<SearchListSection>,
        notify: Boolean,
    ) {
        updateMutex.withLock {
            // Replaces the whole alternatives list and keeps the main section as loaded.
            val updated = loadSearchList().copy(alternatives = alternatives)
            repository.save(updated)
            if (notify) {
                eventFlow.emit(SearchListChanged(loadSearchList()))
            }
        }
    }

    override val sessionEnvironment: SessionEnvironmentProvider
        get() = envHandle

    override val poller: PollApi
        get() = pollApi

    /**
     * Returns at once, since writes here complete before their calls return.
     */
    override suspend fun awaitSync() {}

    override suspend fun handleError(throwable: Throwable) {
        // Rethrows unchanged, so failures reach whoever called the action.
        throw throwable
    }

    private suspend fun loadSearchList(): SearchList =
        repository.load(SearchListRequest(listId))
            ?: throw SearchListError(SearchListError2.listNotFound, listId)

    /**
     * Source of locked section/offer pairs, queried again on every lockedOfferIds call.
     */
    fun interface LockedPositions {
        fun getPositions(): Set<SectionOfferId>
    }
}
