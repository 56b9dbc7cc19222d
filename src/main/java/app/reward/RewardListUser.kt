/*
 * Carries a reward user's optional contact and bank fields across Android parcels. writeToParcel
 * writes the eight strings in declaration order, and CREATOR reads them back in that same order,
 * so both lists must change together.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable

data class RewardListUser(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val country: String?,
    val iban: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RewardListUser> {
        override fun createFromParcel(parcel: Parcel) = RewardListUser(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RewardListUser?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Any field may be null: Parcel.writeString records the null, and readString in
     * createFromParcel returns it as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address)
        out.writeString(zipCode)
        out.writeString(city)
        out.writeString(country)
        out.writeString(iban)
    }
}
