/*
 * Describes a country by label, locale, market identifier and domain, and parcels it field by
 * field. The write order is label, locale, market, then domain, and createFromParcel reads in that
 * same order, so both methods must change together. Locale2 and Identifier parcel themselves, and
 * the two plain strings are read back with readString()!!.
 */
package app.settings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.data2.Locale2

data class Country(
    val label: String,
    val locale: Locale2,
    val market: Identifier,
    val domain: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    label = parcel.readString()!!,
                    locale = Locale2.CREATOR.createFromParcel(parcel),
                    market = parcelableCreator<Identifier>().createFromParcel(parcel),
                    domain = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        locale.writeToParcel(out, flags)
        market.writeToParcel(out, flags)
        out.writeString(domain)
    }
}
