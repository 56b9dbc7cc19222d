package dordatix

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

/**
 * Parcelable details of the free-cancellation filter. Its name and isActive fields satisfy
 * FilterDetails2.
 */
data class DordaTixFilterDetails(
    override val name: String,
    val label: String,
    val description: String,
    val isAvailable: Boolean,
    override val isActive: Boolean
) : FilterDetails2 {

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of [.writeToParcel], the return value of this method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match createFromParcel exactly: name, label and description as
        // strings, then available and active as ints.
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(if (isActive) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DordaTixFilterDetails> = object : Parcelable.Creator<DordaTixFilterDetails> {
            override fun createFromParcel(source: Parcel): DordaTixFilterDetails {
                // Each readString()!! throws NullPointerException if the parcel holds null at that
                // position. The constructor only accepts non-null strings.
                return DordaTixFilterDetails(
                    name = source.readString()!!,
                    label = source.readString()!!,
                    description = source.readString()!!,
                    isAvailable = source.readInt() != 0,
                    isActive = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DordaTixFilterDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

}
