/*
 * A polling step whose fetch always throws the exception it was built with.
 */
package booking.status

internal class Failure(private val error: Exception) : PollingBase() {
    override suspend fun fetch(): JmDetails {
        throw error
    }
}
