/*
 * Holds a discount filter's name and active flag and passes them through a Parcel. writeToParcel
 * and createFromParcel must keep the same field order: the name string first, then the flag as an
 * int.
 */
package app.discount

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

data class DiscountFilterDetails(
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DiscountFilterDetails(name=$name, isActive=$isActive)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(if (isActive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DiscountFilterDetails> {
        /**
         * Reads fields in write order. Any nonzero int counts as active, and a null name string
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): DiscountFilterDetails {
            return DiscountFilterDetails(
                name = parcel.readString()!!,
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DiscountFilterDetails?> {
            return arrayOfNulls(size)
        }
    }

}
