/*
 * Builds a SearchListSession for one configured search list. createSession first creates the list
 * with a single main section and no alternatives, then saves it in a fresh in-memory store. It
 * then makes one instance of each API, choosing the local sources when config.mode is MOCK and the
 * other implementations for any other mode. Finally it passes the store, the APIs and the
 * environment provider to the new session.
 */
package app.searchlist

import app.environment2.SessionEnvironmentProvider
import app.data2.UuidGenerator
import kotlinx.coroutines.runBlocking
import app.searchparams.AltUndefinedSource
import app.searchparams.PopularFiltersSource
import app.searchparams.SearchParamsSource
import app.searchparams.SearchSuggestionSource
import search2.AlternativeDataFetcher
import search2.AlternativeDataApi
import search2.AlternativeSearchApi
import search2.PollApiDefault
import search2.PollApi
import search2.SearchFetcher
import search2.SearchApi
import app.search.list.SearchListSection
import app.search.list.SearchListSectionStatus

class SearchListSessionFactory(
    private val config: SearchListConfig,
    private val envHandle: SessionEnvironmentProvider
) {
    private var repositoryFactory:() -> SessionStore = { InMemorySessionStore() }
    /**
     * config.mode is read each time one of these factories runs, so the choice is made again on
     * every createSession call.
     */
    private var searchApiFactory:() -> SearchApi = { when (config.mode){
        EnvironmentType.MOCK ->  SearchParamsSource()
        else -> SearchFetcher()}
    }
    private var pollApiFactory:() -> PollApi = { when (config.mode){
        EnvironmentType.MOCK -> SearchSuggestionSource()
        else -> PollApiDefault()}
    }
    private var alternativeDataApiFactory:() -> AlternativeDataApi = {  when (config.mode){
        EnvironmentType.MOCK -> PopularFiltersSource()
        else ->  AlternativeDataFetcher()
    }
    }
    private var alternativeSearchApiFactory:() -> SearchApi = { when(config.mode){
        EnvironmentType.MOCK -> AltUndefinedSource()
        else -> AlternativeSearchApi()
    }
    }

    fun createSession(): SessionManager2{
        val session = SearchList(
            config.searchListId,
            SearchListSection(
                id = UuidGenerator.generate(),
                searchParameters = config.searchParameters,
                status = SearchListSectionStatus(
                    searchCompleted = false,
                    pollCompleted = false,
                    alternativeDataCompleted = config.alternativesEnabled.not()
                ),
                search = null,
                alternativeData = null
            ),
            emptyList()
        )
        // Each call makes a new store, so sessions from the same factory share no saved lists.
        val repository = repositoryFactory()
        // The save must come before the session is built, because the session's getStore loads the
        // list by id and throws if it is absent.
        runBlocking { repository.save(session) }
        val searchListId = session.id
        val searchApi = searchApiFactory()
        val pollApi = pollApiFactory()
        val altDataApi = alternativeDataApiFactory()
        val altSearchApi = alternativeSearchApiFactory()
        return SearchListSession(
            searchListId = searchListId, repository, searchApi, pollApi, altDataApi, altSearchApi, envHandle
        )
    }
}
