package app.booking.nav

import kotlinx.coroutines.flow.SharedFlow

/**
 * Loads what the thank-you page shows about a booking: [result] is the latest loaded action and
 * [state] emits each newly loaded one.
 */
interface ThankYouSource {
    val state: SharedFlow<DetailsLoaded>
    val result: BookingAction

    suspend fun fetch()
}
