/*
 * Holds a language and region pair that goes through a Parcel as two strings in a fixed order,
 * language then region. It prints as language_region, the same form parseLocale splits.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class Locale2(val language: String, val region: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Locale2> {
            override fun createFromParcel(parcel: Parcel) = Locale2(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Locale2?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(language)
            writeString(region)
        }
    }

    /**
     * For example, language en and region US prints as en_US.
     */
    override fun toString() = "${language}_$region"
}
