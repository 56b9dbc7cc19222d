/*
 * Holds a provider's optional contact strings and writes them to a Parcel as four nullable
 * strings, which ProviderContactsCreator reads back in the same order. The companion CREATOR is
 * the entry the Parcelable framework uses.
 */
package booking.thankyou

import android.os.Parcel
import android.os.Parcelable

data class ProviderContacts(
    val provider: String?,
    val email: String?,
    val phone: String?,
    val fax: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields need no flag here because writeString records null and readString returns it, so
     * only the order must match the creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(provider)
        out.writeString(email)
        out.writeString(phone)
        out.writeString(fax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderContacts> = ProviderContactsCreator()
    }

    class ProviderContactsCreator : Parcelable.Creator<ProviderContacts> {

        override fun createFromParcel(source: Parcel): ProviderContacts =
            ProviderContacts(
                provider = source.readString(),
                email = source.readString(),
                phone = source.readString(),
                fax = source.readString()
            )

        override fun newArray(size: Int): Array<ProviderContacts?> = arrayOfNulls(size)

    }

}
