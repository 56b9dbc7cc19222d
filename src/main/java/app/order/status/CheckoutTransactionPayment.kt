/*
 * Payment outcome: order ID, payment URL, and whether the provider booking already completed.
 */
package app.order.status

import app.data2.UrlString
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutTransactionPayment(
    val orderId: String,
    val urlString: UrlString,
    val isProviderBookingComplete: Boolean
) : CheckoutResult()
