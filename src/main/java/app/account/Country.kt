package app.account

import android.os.Parcel
import android.os.Parcelable

/**
 * A country the rewards payout form offers: its code (the option's value) and its display name (the label).
 */
data class Country(
    val code: String,
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    code = parcel.readString()!!,
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
    }
}
