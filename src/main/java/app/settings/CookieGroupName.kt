/*
 * Wraps a cookie group name and parcels it as a single string. ANALYTICAL and MARKETING are shared
 * instances. Because this is a data class, a group parsed from JSON with the same text compares
 * equal to them and matches them as a map key.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class CookieGroupName(val value: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookieGroupName> {
            override fun createFromParcel(parcel: Parcel): CookieGroupName {
                return CookieGroupName(
                    value = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CookieGroupName?> {
                return arrayOfNulls(size)
            }
        }

        val ANALYTICAL = CookieGroupName("analytical")

        val MARKETING = CookieGroupName("marketing")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
