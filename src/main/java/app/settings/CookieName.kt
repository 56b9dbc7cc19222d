/*
 * Wraps a cookie name as its own type and parcels it as one string. createFromParcel reads it back
 * with readString()!!, so it expects a non-null string at that position and throws otherwise.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class CookieName(
    val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookieName> {
            override fun createFromParcel(parcel: Parcel): CookieName {
                return CookieName(
                    value = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CookieName?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
