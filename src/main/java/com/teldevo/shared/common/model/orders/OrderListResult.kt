/*
 * Holds a list of orders plus the error fields inherited from Result and makes the whole result
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and CREATOR routes incoming parcels to that constructor.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.teldevo.shared.common.model.Result

data class OrderListResult(
    @field:RuntimeLabel("content::orders")
    val orders: List<Order>?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {
    /**
     * With two orders the parcel starts 1, 2, then both orders; a leading 0 gives null and the
     * count is never read. hasErrors follows as an int, then the three error strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Order.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size and each order
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(parcel, flags)
            }
        }
        // Any nonzero int reads back as true in the parcel constructor.
        parcel.writeInt(if (hasErrors) 1 else 0)
        parcel.writeString(errorCode)
        parcel.writeString(errorLabel)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListResult> {
        override fun createFromParcel(parcel: Parcel): OrderListResult {
            return OrderListResult(parcel)
        }

        override fun newArray(size: Int): Array<OrderListResult?> {
            return arrayOfNulls(size)
        }
    }
}
