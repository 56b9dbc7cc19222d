/*
 * Carries the offer and order ids as Parcelable arguments for building a payment result route.
 */
package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface PaymentResultNav : RouteFactory<PaymentResultNav.PaymentResultArgs> {
    @Parcelize
    data class PaymentResultArgs(
        val offerId: String,
        val orderId: String,
    ) : Parcelable
}
