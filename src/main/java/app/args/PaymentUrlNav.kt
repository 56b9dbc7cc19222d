/*
 * Carries offer and order ids plus the payment URL as Parcelable arguments for building a route.
 */
package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentUrlNav : RouteFactory<PaymentUrlNav.PaymentUrlArgs> {
    @Parcelize
    data class PaymentUrlArgs(
        val offerId: String,
        val orderId: String,
        val paymentUrl: String,
    ) : Parcelable
}
