package autocomplete

import Ve.F_2
import Ve.n_2
import Ve.w_2
import app.json.of
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

/**
 * Fetches suggestions for the query and maps the JSON body into an AutocompleteResult.
 */
class AutocompleteService : AutocompleteService2 {
    override suspend fun fetchSuggestions(query: String, limit: Int, httpClient: HttpClient): AutocompleteResult {
        val url = "/api/v2/autocomplete"
        val response = httpClient.request(
            w_2.b.a(),
            url,
            F_2.b(0, 1, null).apply {
                // The limit is sent as a decimal string query parameter next to the raw query
                // text.
                f("q", query)
                f("limit", limit.toString())
            }.build(),
            NoBody,
            n_2.a.a(),
            null
        )
        // Any response other than JSON is treated as an API failure, reported with the URL and the
        // response text.
        return when (response) {
            is JsonResponse -> {
                response.value.of(url).mapAutocompleteResult()
            }
            else -> {
                throw SearchError(SearchErrorCode.apiResponse, "$url:$response")
            }
        }
    }
}
