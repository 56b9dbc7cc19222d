/*
 * Lists the consent groups, each with a string value used for lookup and storage, and lets them
 * cross a Parcel by constant name.
 */
package consent

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

enum class ConsentGroup(val value: String) : Parcelable {
    NECESSARY("necessary"),
    MARKETING("marketing");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentGroup> = ConsentGroupCreator()

        /**
         * Matches on the string value, not the constant name, and returns null when nothing
         * matches.
         */
        fun fromValue(string: String) = entries.firstOrNull { it.value == string }

        class ConsentGroupCreator : Parcelable.Creator<ConsentGroup> {
            /**
             * Expects the constant name written by writeToParcel, such as MARKETING; valueOf
             * throws on any other name.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ConsentGroup>(size)
        }
    }
}
