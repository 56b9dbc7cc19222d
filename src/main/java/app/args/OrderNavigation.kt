/*
 * Parcelable arguments for an order route with an order id, a source enum defaulting to UNKNOWN
 * and an optional scroll target. @JvmOverloads gives Java callers constructors that omit the
 * trailing defaulted parameters.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

interface OrderNavigation : RouteFactory<OrderNavigation.OrderArgs> {

    data class OrderArgs @JvmOverloads constructor(
        val orderId: String,
        val source: OrderSource = OrderSource.UNKNOWN,
        val scrollTo: String? = null,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderArgs> = object : Parcelable.Creator<OrderArgs> {
                override fun createFromParcel(parcel: Parcel) = OrderArgs(
                    parcel.readString()!!,
                    OrderSource.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<OrderArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderId)
            // The enum is stored by constant name, not by its value string: FRONT_DOOR goes in as
            // "FRONT_DOOR", and valueOf on read expects exactly that.
            dest.writeString(source.name)
            dest.writeString(scrollTo)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    enum class OrderSource(val value: String) {
        BOOKING("booking"),
        DEEPLINK("deeplink"),
        FRONT_DOOR("frontdoor"),
        UNKNOWN("unknown")
    }
}
