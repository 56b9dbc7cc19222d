/*
 * Decorates a BookingApi so fetchPriceDetails repeats until a completed result arrives. It starts
 * a PollingAttempt chain that waits delay between calls, making at most maxAttempts calls.
 */
package booking.status

import app.search.parameters.SearchParameters
import responses.HttpClient
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class BookingStatusPoller(
    private val api: BookingApi,
    private val maxAttempts: Int = 10,
    private val delay: Duration = 1000.milliseconds
) : BookingApi {
    override suspend fun fetchPriceDetails(
        offerId: String,
        searchParameters: SearchParameters,
        session: HttpClient
    ): JmDetails {
        // Each call starts a new chain at attempt 1, so separate calls share no attempt count.
        val attempt = PollingAttempt(
            api = api,
            offerId = offerId,
            searchParameters = searchParameters,
            session = session,
            maxAttempts = maxAttempts,
            delay = delay,
            attempt = 1
        )
        return attempt.fetch()
    }
}
