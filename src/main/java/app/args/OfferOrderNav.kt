/*
 * Pairs an offer id with an order id as Parcelable arguments for building a confirmation route.
 */
package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface OfferOrderNav : RouteFactory<OfferOrderNav.ConfirmationArgs> {

    @Parcelize
    data class ConfirmationArgs(
        val offerId: String,
        val orderId: String,
    ) : Parcelable
}
