package search2

import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * Polls the live-search results of a search by its tokens.
 */
interface PollApi {
    suspend fun load(searchParameters: SearchParameters, tokens: List<String>, httpClient: HttpClient): Poll
}
