/*
 * Flattens a sale type into a Parcel and rebuilds it: writeToParcel writes the three strings and
 * then the flag, and SaleTypeCreator reads them back in that same order.
 */
package saletype

import android.os.Parcel
import android.os.Parcelable

data class SaleType(
        val label: String,
        val description: String,
        val name: String,
        val isActive: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(label)
        writeString(description)
        writeString(name)
        // The flag is stored as 1 or 0; on reading, any nonzero int counts as true.
        writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleType> = SaleTypeCreator()
    }

    class SaleTypeCreator : Parcelable.Creator<SaleType> {
        override fun createFromParcel(source: Parcel): SaleType {
            // Reads must follow the write order exactly, and each !! throws a NullPointerException
            // if the parcel holds a null where a string is expected.
            return SaleType(
                    label = source.readString()!!,
                    description = source.readString()!!,
                    name = source.readString()!!,
                    isActive = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SaleType?> {
            return arrayOfNulls(size)
        }
    }
}
