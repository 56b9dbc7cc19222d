package app.checkout.state

import app.environment2.SessionEnvironmentProvider
import app.search.list.SearchListSection
import search2.AlternativeDataApi
import search2.PollApi
import search2.SearchApi

/**
 * What the section states run against (app.searchlist.SearchListStore): the session's HTTP handle,
 * the search, alternative-data and poll APIs, and the suspend operations on the stored list.
 */
interface SyncRepository {
    val sessionEnvironment: SessionEnvironmentProvider

    val alternativeData: AlternativeDataApi

    val mainSearch: SearchApi

    val alternativeSearch: SearchApi

    val poller: PollApi

    suspend fun saveAlternatives(alternatives: List<SearchListSection>, notify: Boolean)

    suspend fun handleError(error: Throwable)

    suspend fun saveSection(section: SearchListSection, notify: Boolean)

    suspend fun notifySectionChanged(section: SearchListSection)

    suspend fun lockedOfferIds(section: SearchListSection): Set<String>

    suspend fun isAlternative(section: SearchListSection): Boolean

    suspend fun awaitSync()

    suspend fun execute(action: SyncAction)
}
