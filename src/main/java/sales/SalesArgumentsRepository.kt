/*
 * Fetches sales arguments for an offer slug over the given HTTP client and parses the JSON reply.
 * The request is a GET with no parameters, body or headers, and a JSON response is wrapped
 * together with its request path before being handed to parseSalesArguments.
 */
package sales

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class SalesArgumentsRepository: SalesArgumentsSource {

    /**
     * Fetches sales arguments for one slug; any non-JSON response throws SearchError with
     * apiResponse.
     */
    override suspend fun fetchSalesArguments(slug: String, httpClient: HttpClient): SalesArguments {
        // For the slug abc the path is /offer/salesArgumentsV2/abc, because the slug is inserted
        // as given.
        val requestPath = "/offer/salesArgumentsV2/$slug"

        val response = httpClient
            .request(HttpMethod.Get,
                requestPath,
                Parameters.Empty,
                NoBody,
                Headers.Empty,
                null)

        when (response) {
            is JsonResponse -> {
                val jsonValues = JsonValues.of(response.value, requestPath)
                return jsonValues.parseSalesArguments()
            }
            else -> throw SearchError(SearchErrorCode.apiResponse, "$requestPath:$response")
        }
    }

}
