/*
 * Remembers when a checkout was fetched and asks CheckoutProvider to refresh it once too much time
 * has passed; before recordFetchTime is called, refreshIfExpired does nothing.
 */
package app.checkout3

import java.util.concurrent.TimeUnit

internal class CheckoutExpiry(private val checkoutProvider: CheckoutProvider) {
    private var timestamp: Long? = null

    suspend fun refreshIfExpired() {
        timestamp?.let {
            val elapsed = System.currentTimeMillis() - it
            val elapsedMins = TimeUnit.MILLISECONDS.toMinutes(elapsed)
            // toMinutes truncates, so 10m59s counts as 10 and does not refresh.
            if (elapsedMins > EXPIRY_MINUTES) {
                // Cleared first, so a failed refresh is not retried until the next
                // recordFetchTime.
                timestamp = null
                checkoutProvider.refreshCheckout()
            }
        }
    }

    fun recordFetchTime() {
        timestamp = System.currentTimeMillis()
    }

    companion object {
        private const val EXPIRY_MINUTES = 10L
    }
}
