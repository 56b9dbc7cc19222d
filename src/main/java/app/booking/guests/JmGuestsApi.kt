package app.booking.guests

import app.search.parameters.SearchParameters
import guests.Guests2
import responses.HttpClient

/**
 * Loads the guest form (adults, children, ages, pets) that the booking of an offer allows.
 */
interface JmGuestsApi {
    suspend fun fetchGuests(
        bookingCode: String,
        searchParameters: SearchParameters,
        client: HttpClient
    ): Guests2
}
