/*
 * Loads checkout price details for one offer by sending a GET to a path that embeds the offer id.
 * The search parameters go in as the request config, and a fixed version goes in as a query
 * parameter. A non-JSON reply, or any API error other than price_not_available, becomes a thrown
 * SearchError. Otherwise the content child is mapped to JmDetails.
 */
package booking.status

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import app.json.JsonValues
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.search4.toSearchError
import com.teldevo.sdk.model.search.SearchError
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

internal class JmPriceDetailsRepository : BookingApi {
    override suspend fun fetchPriceDetails(
        offerId: String,
        searchParameters: SearchParameters,
        httpClient: HttpClient,
    ): JmDetails {
        val path = "/booking/checkout/priceDetails/$offerId"
        val result = httpClient.request(
            endpoint = HttpMethod.Get,
            path = path,
            config = searchParameters.buildQuery(),
            body = NoBody,
            queryParams = HeadersBuilder().apply {
                append("version", "2.0.1")
            }.build(),
            requestTimeout = null,
        )
        // Any result that is not a JsonResponse is rethrown as an apiResponse SearchError, with a
        // message that joins the path and the result's string form.
        if (result !is JsonResponse) {
            throw SearchError(
                subcategory = SearchErrorCode.apiResponse,
                message = "$path:$result",
            )
        }
        val values = JsonValues.of(result.value, path)
        val searchError = values.toSearchError()
        // errors other than price_not_available abort the request
        if (searchError != null && searchError.message?.contains("price_not_available") != true) {
            throw searchError
        }
        // This line is reached when there was no error or the error was price_not_available, so
        // the content child is parsed in both cases.
        return values.getChild("content").toBookingResult()
    }
}
