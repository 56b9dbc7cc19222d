package search2

import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.story2.StoryRequestHeaders
import com.teldevo.sdk.model.search.SearchError
import network.Endpoint
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class SearchFetcher : Country {

    override suspend fun fetchSearch(
        searchParameters: SearchParameters,
        httpClient: HttpClient
    ): Search {
        // A missing location throws before any request is made, so no call goes out without a
        // path.
        val searchPath = searchParameters
            .extractLocation()
            ?.location
            ?.let { "/api/v2/search/${it.value}" }
            ?: throw SearchError(SearchErrorCode.LIVE_SEARCH_TOKEN_NOT_FOUND)
        val endpoint = Endpoint.default()
        val config = searchParameters.buildQuery()
        val headers = StoryRequestHeaders.buildHeaders()

        // Only a JsonResponse is parsed as a search page. Any other response throws, with the path
        // and the response in the message.
        return when (val response = httpClient.request(
            serviceEndpoint = endpoint,
            requestPath = searchPath,
            config = config,
            body = NoBody,
            headers = headers,
            null
        )) {
            is JsonResponse ->
                JsonValues.of(response.value, searchPath).toSearchPage()
            else ->
                throw SearchError(SearchErrorCode.API_RESPONSE, "$searchPath:$response")
        }
    }
}
