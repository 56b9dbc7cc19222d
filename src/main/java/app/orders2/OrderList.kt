/*
 * Parcelable wrapper holding the parsed orders in response order.
 */
package app.orders2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderList(
    val items: List<OrderListItem>
) : Parcelable
