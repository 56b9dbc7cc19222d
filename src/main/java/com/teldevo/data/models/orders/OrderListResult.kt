/*
 * Holds an orders list plus the error fields inherited from Result and flattens them into a
 * Parcel. writeToParcel emits the orders block first, then the four error fields, and CREATOR
 * reads them back in that same sequence, so both must change together.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel as JsonPath

data class OrderListResult(

        @JsonPath("content::orders")
        val orders: List<Order>?,

        override val hasErrors: Boolean,
        override val errorCode: String?,
        override val errorLabel: String? ,
        override val errorMessage: String?

) : Result(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 flag keeps null apart from empty: null writes only 0, while an empty list writes
        // 1 then size 0 and reads back as an empty list.
        if (orders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (hasErrors) 1 else 0)
        dest.writeString(errorCode)
        dest.writeString(errorLabel)
        dest.writeString(errorMessage)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OrderListResult> = object : Parcelable.Creator<OrderListResult> {
            override fun createFromParcel(parcel: Parcel): OrderListResult {
                var orders: ArrayList<Order>? = null
                val flag = parcel.readInt()
                if (flag != 0) {
                    val size = parcel.readInt()
                    orders = ArrayList<Order>(size)
                    for (i in 0 until size) {
                        orders.add(Order.CREATOR.createFromParcel(parcel))
                    }
                }
                // Named arguments are evaluated in written order, so hasErrors and the three
                // strings are read in parcel sequence; orders was already read because its block
                // comes first.
                return OrderListResult(
                        hasErrors = parcel.readInt() != 0,
                        errorCode = parcel.readString(),
                        errorLabel = parcel.readString(),
                        errorMessage = parcel.readString(),
                        orders = orders
                )
            }

            override fun newArray(size: Int): Array<OrderListResult?> {
                return arrayOfNulls(size)
            }
        }

    }

}
