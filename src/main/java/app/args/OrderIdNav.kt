/*
 * Carries an offer id and an order id as Parcelable arguments for building an order details route.
 */
package app.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface OrderIdNav : RouteFactory<OrderIdNav.OrderDetailsArgs> {
    @Parcelize
    data class OrderDetailsArgs(
        val offerId: String,
        val orderId: String,
    ) : Parcelable
}
