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
    val client: SessionEnvironmentProvider

    val settings: AlternativeDataApi

    val config: SearchApi

    val state: SearchApi

    val cache: PollApi

    suspend fun submit(items: List<SearchListSection>, force: Boolean)

    suspend fun handleError(error: Throwable)

    suspend fun store(section: SearchListSection, force: Boolean)

    suspend fun fetch(section: SearchListSection)

    suspend fun remove(section: SearchListSection): Set<String>

    suspend fun refresh(section: SearchListSection): Boolean

    suspend fun awaitSync()

    suspend fun execute(action: SyncAction)
}
