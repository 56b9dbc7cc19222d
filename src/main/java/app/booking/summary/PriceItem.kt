/*
 * Makes a label/value price pair Parcelable by writing both strings in order and reading them back
 * in that same order through the CREATOR field.
 */
package app.booking.summary

import android.os.Parcel
import android.os.Parcelable

data class PriceItem(val label: String, val value: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    class PriceItemCreator : Parcelable.Creator<PriceItem> {
        override fun createFromParcel(parcel: Parcel): PriceItem {
            // Reads must follow writeToParcel's order, label then value; reading a null string
            // here throws.
            return PriceItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PriceItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceItem> = PriceItemCreator()
    }
}
