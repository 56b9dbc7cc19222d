/*
 * Enumerates the three consent states and parcels them by constant name, with the creator reading
 * that name back through valueOf.
 */
package consent

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

enum class ConsentStatus : Parcelable {
    GRANTED,
    DENIED,
    UNDEFINED;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentStatus> = ConsentStatusCreator()

        class ConsentStatusCreator : Parcelable.Creator<ConsentStatus> {
            // Throws if the string is null or is not one of GRANTED, DENIED or UNDEFINED.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConsentStatus>(size)
        }
    }
}
