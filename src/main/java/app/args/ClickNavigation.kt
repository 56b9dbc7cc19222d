/*
 * Packs an order id and an optional click id into a Parcelable argument for a route typed through
 * RouteFactory; both strings go into the parcel and come back in one fixed order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

interface ClickNavigation : RouteFactory<ClickNavigation.ClickArgs> {

    data class ClickArgs(
        val orderId: String,
        val clickId: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClickArgs> = object : Parcelable.Creator<ClickArgs> {
                // A null order id would make the !! throw here, while a null click id simply reads
                // back as null.
                override fun createFromParcel(parcel: Parcel) = ClickArgs(
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ClickArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderId)
            dest.writeString(clickId)
        }

        override fun describeContents() = 0
    }
}
