/*
 * Fetches autocomplete suggestions with a GET to the v2 autocomplete endpoint, passing the query
 * as q and the limit as a string. A JSON response is wrapped with the URL and mapped by
 * mapAutocompleteResult. Any other response type raises a SearchError.
 */
package autocomplete

import io.ktor.http.ParametersBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class AutocompleteService : AutocompleteApi {
    override suspend fun fetchSuggestions(query: String, limit: Int, httpClient: HttpClient): AutocompleteResult {
        val url = "/api/v2/autocomplete"
        val response = httpClient.request(
            HttpMethod.Get,
            url,
            ParametersBuilder().apply {
                append("q", query)
                append("limit", limit.toString())
            }.build(),
            NoBody,
            Headers.Empty,
            null
        )
        return when (response) {
            is JsonResponse -> {
                JsonValues.of(response.value, url).mapAutocompleteResult()
            }
            else -> {
                // The message joins the URL and the response, e.g. "/api/v2/autocomplete:"
                // followed by the response's string form.
                throw SearchError(SearchErrorCode.apiResponse, "$url:$response")
            }
        }
    }
}
