/*
 * Holds a currency's display label and code, and parcels them as two strings, label first.
 * createFromParcel reads them in that same order with readString()!!, so reordering one side swaps
 * the fields.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    val label: String,
    val code: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(
                    label = parcel.readString()!!,
                    code = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(code)
    }
}
