/*
 * Fetches one offer's details with an HTTP GET on a path built from niceId and parses the JSON
 * body into OfferDetails.
 */
package offer.details

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import app.json.JsonValues
import app.search4.SearchErrorCode
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class OfferDetailsFetcher : RemoteSearchService {

    override suspend fun fetchOfferDetails(niceId: String, client: HttpClient): OfferDetails {
        val path = "/api/v2/details/$niceId"
        // Any response other than JsonResponse becomes a SearchError with the apiResponse code and
        // a message made of the path and the response.
        return when (val response = client.request(HttpMethod.Get, path, Parameters.Empty, NoBody, Headers.Empty, null)) {
            is JsonResponse ->
                JsonValues.of(response.value, path).parseOfferDetails()
            else ->
                throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        }
    }
}
