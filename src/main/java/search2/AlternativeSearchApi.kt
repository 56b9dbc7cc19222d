/*
 * Fetches alternative search results over HTTP. The location taken from the search parameters is
 * placed in the request path, a GET is sent with the query built from the same parameters and no
 * body, and a JSON reply is mapped to a Search.
 */
package search2

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import app.json.JsonValues
import app.search.filter.extractLocation
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class AlternativeSearchApi : SearchApi {
    override suspend fun search(search: SearchParameters, client: HttpClient): Search {
        // A missing location stops the call with liveSearchTokenNotFound before any request is
        // sent.
        val location = search.extractLocation()
            ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)
        val path = "/api/v2/alternative-search/${location.value}"
        // Only a JsonResponse is mapped. Any other response becomes an apiResponse error whose
        // message carries the path and the response.
        return when (val response = client.request(
            endpoint = HttpMethod.Get,
            path = path,
            config = search.buildQuery(),
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null,
        )) {
            is JsonResponse -> JsonValues.of(response.value, path).toSearchResult()
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        }
    }
}
