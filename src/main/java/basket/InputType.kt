/*
 * Lists the option input kinds, each paired with a lowercase string, and parcels a constant by its
 * name.
 */
package basket

import android.os.Parcel
import android.os.Parcelable

enum class InputType(val value: String) : Parcelable {
    RADIO("radio"),
    CHECKBOX("checkbox"),
    DROPDOWN("dropdown");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constant name (RADIO, for example), not value. valueOf throws
     * IllegalArgumentException for any name not declared here, so renaming a constant changes both
     * what is written and what is accepted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputType> = InputTypeCreator()
    }

    private class InputTypeCreator : Parcelable.Creator<InputType> {

        override fun createFromParcel(parcel: Parcel): InputType? {
            val name = parcel.readString()
            return InputType.valueOf(name!!)
        }

        override fun newArray(size: Int): Array<InputType?> {
            return arrayOfNulls(size)
        }
    }
}
