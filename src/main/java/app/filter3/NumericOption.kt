/*
 * Holds a labelled integer choice and parcels it as the label string followed by the int.
 * createFromParcel reads the two values back in that same order.
 */
package app.filter3

import android.os.Parcel
import android.os.Parcelable

data class NumericOption(val label: String, val value: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR = NumericOptionCreator()
    }

    class NumericOptionCreator : Parcelable.Creator<NumericOption> {
        override fun createFromParcel(parcel: Parcel): NumericOption {
            // The !! throws if the parcel holds a null string at this position.
            return NumericOption(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<NumericOption?> {
            return arrayOfNulls(size)
        }
    }
}
