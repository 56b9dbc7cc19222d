package app.booking.guests

import app.json.JsonValues
import app.search.parameters.SearchParameters
import app.search4.SearchErrorCode
import app.search4.buildQuery
import app.search4.toSearchError
import com.teldevo.sdk.model.search.SearchError
import http.Endpoint
import http.QueryBuilder
import responses.HttpClient
import responses.JsonResponse
import responses.NoBody

class GuestFormFetcher internal constructor() : JmGuestsApi {

    override suspend fun fetchGuests(
        bookingCode: String,
        searchParameters: SearchParameters,
        client: HttpClient
    ): List<BookingGuest> {
        val path = "$BookingGuestBasePath/$bookingCode"
        val endpoint = Endpoint.get()
        val params = buildQuery(searchParameters)
        val queryParams = NoBody
        val queryHeaders = QueryBuilder().apply {
            append("version", JsonName)
        }
            .build()

        val response = client.request(endpoint, path, params, queryParams, queryHeaders, null)

        when (response) {
            is JsonResponse -> {
                val result = JsonValues.of(response.value, path)
                // A JSON body can still carry an error payload; it is thrown before parsing, so an
                // error response never yields a guest list.
                val error = result.toSearchError()
                if (error != null) {
                    throw error
                } else {
                    return result.toGuests()
                }
            }
            else -> throw SearchError(SearchErrorCode.invalidResponse(), "$path:$response")
        }
    }

    companion object {
        private const val Host = "/booking/api/form"
        private const val BookingGuestBasePath = "$Host/guests"
        private const val JsonName = "2.0.0"
    }
}
