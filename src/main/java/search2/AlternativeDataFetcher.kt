/*
 * Fetches the search alternatives for a search. It takes the location token from the parameters
 * and sends a GET to the alternative data path, using the query built from the same parameters. It
 * then maps each element of the JSON array reply through toAlternativeData. A reply that is not
 * JSON becomes a SearchError carrying the path and the response.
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

internal class AlternativeDataFetcher : AlternativeDataApi {

    override suspend fun search(
        searchParameters: SearchParameters,
        httpClient: HttpClient
    ): List<AlternativeData> {
        // Without a location value no request is made; a SearchError with liveSearchTokenNotFound
        // is thrown instead.
        val tokenName =
            searchParameters.extractLocation()?.value
                ?: throw SearchError(SearchErrorCode.liveSearchTokenNotFound)

        val path = "/api/v2/alternativedata/$tokenName"

        return when (val response = httpClient.request(
            HttpMethod.Get,
            path,
            searchParameters.buildQuery(),
            NoBody,
            Headers.Empty,
            null
        )) {
            is JsonResponse -> {
                JsonValues.of(response.value, path).arrayOr().asList().map { value ->
                    value.toAlternativeData()
                }
            }
            else -> throw SearchError(SearchErrorCode.apiResponse, "${path}:$response")
        }
    }
}
