package app.query

import app.data2.UrlString
import app.json.of
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.search4.toSearchError
import com.teldevo.sdk.model.search.SearchError
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

/**
 * Loads the search details of the given offers in one request; the offers' relative deep links
 * are resolved against the URL that was requested.
 */
class SearchDetailsFetcher : QueryRunner {

    override suspend fun runQuery(
        ids: List<String>,
        parameters: SearchParameters,
        client: HttpClient
    ): SearchDetails {
        val path = "/api/v2/offers/${ids.joinToString(",")}"
        val response = client.request(
            endpoint = HttpMethod.Get,
            path = path,
            config = parameters.buildQuery(),
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null
        )
        // Any response other than JSON is reported as an API error with the path and response.
        if (response !is JsonResponse)
            throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        val jsonValues = response.value.of(path = path)
        jsonValues.toSearchError()?.let { throw it }
        return jsonValues.parseOffers(UrlString(response.request.config.toString()))
    }
}
