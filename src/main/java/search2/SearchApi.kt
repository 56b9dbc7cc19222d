package search2

import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * Runs a search (the main one or the alternative one) for a section's search parameters over the
 * environment's HTTP session.
 */
interface SearchApi {
    suspend fun search(searchParameters: SearchParameters, httpClient: HttpClient): Search
}
