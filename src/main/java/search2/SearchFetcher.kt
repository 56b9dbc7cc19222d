/*
 * Runs a search as a GET request on a path built from the location found in the search parameters,
 * then turns the JSON reply into a Search page with toSearchPage. With no location it throws
 * before any request is sent, and any reply other than JSON is thrown as a SearchError that
 * carries the path and the response.
 */
package search2

import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.story2.StoryRequestHeaders
import com.teldevo.sdk.model.search.SearchError
import io.ktor.http.HttpMethod
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class SearchFetcher : SearchApi {

    override suspend fun search(
        searchParameters: SearchParameters,
        httpClient: HttpClient
    ): Search {
        // A location with value abc gives /api/v2/search/abc; a null location throws the
        // liveSearchTokenNotFound error.
        val searchPath = searchParameters
            .extractLocation()
            ?.let { "/api/v2/search/${it.value}" }
            ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)
        val endpoint = HttpMethod.Get
        val config = searchParameters.buildQuery()
        val headers = StoryRequestHeaders.buildHeaders()

        return when (val response = httpClient.request(
            endpoint = endpoint,
            path = searchPath,
            config = config,
            body = NoBody,
            queryParams = headers,
            requestTimeout = null
        )) {
            is JsonResponse ->
                JsonValues.of(response.value, searchPath).toSearchPage()
            else ->
                throw SearchError(SearchErrorCode.apiResponse, "$searchPath:$response")
        }
    }
}
