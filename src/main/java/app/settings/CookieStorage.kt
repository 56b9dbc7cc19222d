/*
 * Wraps a cookie's storage kind and parcels it as one string. The four companion constants are
 * shared instances for "sessionStorage", "localStorage", "cookie" and "thirdParty". Any other text
 * still builds a value, and data-class equality lets parsed values match these constants.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable

data class CookieStorage(val value: String) : Parcelable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookieStorage> {
            override fun createFromParcel(parcel: Parcel): CookieStorage {
                return CookieStorage(
                    value = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CookieStorage?> {
                return arrayOfNulls(size)
            }
        }

        val SESSION_STORAGE = CookieStorage("sessionStorage")

        val LOCAL_STORAGE = CookieStorage("localStorage")

        val COOKIE = CookieStorage("cookie")

        val THIRD_PARTY = CookieStorage("thirdParty")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
