/*
 * Sealed root of the polling steps, each yielding JmDetails from fetch.
 */
package booking.status

sealed class PollingBase {
    abstract suspend fun fetch(): JmDetails
}
