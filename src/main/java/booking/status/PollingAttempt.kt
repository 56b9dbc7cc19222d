package booking.status

import app.search4.SearchErrorCode
import app.search.parameters.SearchParameters
import com.teldevo.sdk.model.search.SearchError
import kotlinx.coroutines.delay
import responses.HttpClient
import kotlin.time.Duration

/**
 * One attempt in a chain. An incomplete result builds the next attempt with attempt + 1 instead of
 * looping.
 */
class PollingAttempt(
    private val api: BookingApi,
    private val offerId: String,
    private val searchParameters: SearchParameters,
    private val session: HttpClient,
    private val maxAttempts: Int,
    private val delay: Duration,
    private val attempt: Int
) : PollingBase() {
    override suspend fun fetch(): JmDetails {
        // Attempts start at 1, so with maxAttempts 10 fetchPriceDetails runs at most 10 times and the
        // eleventh attempt fails without a call. A maxAttempts of 0 or less fails at once.
        if (attempt > maxAttempts) {
            return Failure(
                SearchError(
                    subcategory = SearchErrorCode.apiResponse,
                    message = "Polling exceeded maximum attempts"
                )
            ).fetch()
        }
        return try {
            val result = api.fetchPriceDetails(offerId, searchParameters, session)
            if (result.completed) {
                Success(result).fetch()
            } else {
                // Not completed yet: wait, then poll again with the next attempt number
                delay(delay)
                val retry = PollingAttempt(
                    api,
                    offerId,
                    searchParameters,
                    session,
                    maxAttempts,
                    delay,
                    attempt + 1
                )
                retry.fetch()
            }
        } catch (exception: Exception) {
            Failure(exception).fetch()
        }
    }
}
