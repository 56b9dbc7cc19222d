/*
 * Holds the banner's visibility and sign-in flags, an optional URL and the expiration-message
 * flag, and writes them to a Parcel by hand. Reading must follow the exact order of writing, or
 * values land in the wrong fields.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

data class KomootBannerState(
    val isVisible: Boolean = false,
    val isUserAuthenticated: Boolean = false,
    val komootUrl: String? = null,
    val showKomootExpirationMessage: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 ints.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isUserAuthenticated) 1 else 0)
        // A null komootUrl is written as null and read back as null.
        dest.writeString(komootUrl)
        dest.writeInt(if (showKomootExpirationMessage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KomootBannerState> {
        override fun createFromParcel(parcel: Parcel): KomootBannerState {
            // The positional arguments follow the write order. Any nonzero int reads as true.
            return KomootBannerState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<KomootBannerState?> {
            return arrayOfNulls(size)
        }
    }
}
