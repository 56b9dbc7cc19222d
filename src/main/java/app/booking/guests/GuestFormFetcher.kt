/*
 * Loads the guest form for one booking. It sends a GET request to the guests path with the booking
 * code appended, query parameters built from the search parameters, no body and a version header,
 * then turns the reply into Guests2. A JSON reply that carries an error is thrown as that error.
 * Any non-JSON reply becomes a SearchError with the apiResponse code.
 */
package app.booking.guests

import app.json.JsonValues
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.search4.toSearchError
import com.teldevo.sdk.model.search.SearchError
import guests.Guests2
import guests.parseGuests
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class GuestFormFetcher internal constructor() : JmGuestsApi {

    override suspend fun fetchGuests(
        bookingCode: String,
        searchParameters: SearchParameters,
        client: HttpClient
    ): Guests2 {
        val path = "$BookingGuestBasePath/$bookingCode"
        val endpoint = HttpMethod.Get
        val params = searchParameters.buildQuery()
        val queryParams = NoBody
        val queryHeaders = HeadersBuilder().apply {
            append("version", JsonName)
        }
            .build()

        val response = client.request(endpoint, path, params, queryParams, queryHeaders, null)

        when (response) {
            is JsonResponse -> {
                // The path also serves as context for JsonValues and for the error message below,
                // so both name the endpoint that failed.
                val result = JsonValues.of(response.value, path)
                val error = result.toSearchError()
                if (error != null) {
                    throw error
                } else {
                    return parseGuests(result)
                }
            }
            else -> throw SearchError(SearchErrorCode.apiResponse, "$path:$response")
        }
    }

    companion object {
        private const val Host = "/booking/api/form"
        private const val BookingGuestBasePath = "$Host/guests"
        private const val JsonName = "2.0.0"
    }
}
