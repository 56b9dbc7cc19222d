/*
 * Fetches offer units with a GET request to /multiUnits/{ids}, using the search parameters as the
 * query configuration. A response that is not JSON throws SearchError with the apiResponse code,
 * including the path and the response. A JSON body that carries a search error throws that error.
 * Otherwise the "content" child is parsed into OfferUnits.
 */
package app.offer.units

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

class UnitsFetcher: SearchItemProvider {

    override suspend fun fetchUnits(
        ids: String,
        searchParameters: SearchParameters,
        client: HttpClient
    ) : OfferUnits {
        val path = "/multiUnits/${ids}"
        val response = client.request(
            endpoint = HttpMethod.Get,
            path = path,
            config = searchParameters.buildQuery(),
            body = NoBody,
            queryParams = Headers.Empty,
            requestTimeout = null
        )
        if (response !is JsonResponse)
            throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        val jsonValues = response.value.of(path = path)
        // The error check comes before "content" is read, so an error payload is never parsed as
        // units.
        jsonValues.toSearchError()?.let { throw it }
        return jsonValues.getChild("content").toOfferUnits()
    }
}
