/*
 * Pairs a display label with a Locale2 and parcels them in that order: the label as a string, then
 * the locale through its own writeToParcel. createFromParcel reads the same sequence using
 * Locale2.CREATOR, so the two methods must stay aligned.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.data2.Locale2

data class Language(
    val label: String,
    val locale: Locale2
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                return Language(
                    label = parcel.readString()!!,
                    locale = Locale2.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        locale.writeToParcel(out, flags)
    }
}
