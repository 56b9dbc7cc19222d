package app.order.status

import kotlinx.parcelize.Parcelize

/**
 * Result of a booking that needs no payment step: the app goes on to the thank-you page of the
 * order.
 */
@Parcelize
data class CheckoutRedirect(val orderId: String) : CheckoutResult()
