/*
 * A polling step whose fetch always returns the details it was built with.
 */
package booking.status

internal class Success(private val jmDetails: JmDetails) : PollingBase() {
    override suspend fun fetch(): JmDetails = jmDetails
}
