package booking.status

import app.search.parameters.SearchParameters
import responses.HttpClient

/**
 * Loads the booking (price) details of an offer for the given search. Implemented by the plain
 * repository and by the wrappers that poll it or filter its payment options.
 */
interface BookingApi {
    suspend fun fetchPriceDetails(
        offerId: String,
        searchParameters: SearchParameters,
        session: HttpClient,
    ): JmDetails
}
