/*
 * Models loader state: Idle before a successful load, then Data.
 */
package app.elmevia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.order.details.OrderDetails

/**
 * Represents the state of the order details.
 */
public sealed class OrderDetailsState : Parcelable {

    @Parcelize
    internal object Idle : OrderDetailsState()

    /**
     * weather is null when neither daily nor monthly weather was obtained.
     */
    @Parcelize
    public data class Data(
        val orderDetails: OrderDetails,
        val weather: ElmeVia?,
    ) : OrderDetailsState()
}
