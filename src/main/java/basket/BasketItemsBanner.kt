/*
 * Holds banner text with a required title and an optional subtitle and description. It parcels
 * them as three strings in that order.
 */
package basket

import android.os.Parcel
import android.os.Parcelable

data class BasketItemsBanner(
    val title: String,
    val subtitle: String?,
    val description: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(subtitle)
            writeString(description)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketItemsBanner> = object : Parcelable.Creator<BasketItemsBanner> {
            // Read in write order; the !! throws if the first string read back is null.
            override fun createFromParcel(source: Parcel) =
                BasketItemsBanner(source.readString()!!, source.readString(), source.readString())

            override fun newArray(size: Int): Array<BasketItemsBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
