package sales

import http.Endpoint
import http.HttpRequestConfig
import http.QueryParams
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class SalesArgumentsRepository: SalesArgumentsSource {

    /**
     * Fetches sales arguments for one slug; any non-JSON response throws SearchError with
     * unexpectedResponse.
     */
    override suspend fun fetchSalesArguments(slug: String, httpClient: HttpClient): SalesArguments {
        val requestPath = "/offer/salesArgumentsV2/$slug"

        val response = httpClient
            .request(Endpoint.default,
                requestPath,
                HttpRequestConfig.default,
                NoBody,
                QueryParams.default,
                null)

        when (response) {
            is JsonResponse -> {
                // The request path is passed along with the JSON and serves as the parse's root
                // path.
                val jsonValues = JsonValues.of(response.value, requestPath)
                return jsonValues.parseSalesArguments()
            }
            else -> throw SearchError(SearchErrorCode.unexpectedResponse, "$requestPath:$response")
        }
    }

}
