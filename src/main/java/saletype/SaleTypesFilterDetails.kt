/*
 * A filter holding a list of sale types. It is parceled as a count, then each SaleType's own
 * fields, then the filter's name and active flag.
 */
package saletype

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

data class SaleTypesFilterDetails(
        val saleTypes: List<SaleType>,
        override val name: String,
        override val isActive: Boolean
) : FilterDetails2 {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The size goes first so the creator knows how many entries to read. For example, two sale
        // types write 2, then for each one three strings and an int.
        writeInt(saleTypes.size)

        // Delegating to SaleType.writeToParcel keeps this layout in step with SaleType.CREATOR,
        // which reads the entries back.
        saleTypes.forEach { saleType ->
            saleType.writeToParcel(out, flags)
        }

        writeString(name)
        writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleTypesFilterDetails> = SaleTypesFilterDetailsCreator()
    }

    class SaleTypesFilterDetailsCreator : Parcelable.Creator<SaleTypesFilterDetails> {
        override fun createFromParcel(source: Parcel): SaleTypesFilterDetails {
            val saleTypesSize = source.readInt()
            // The list is presized to the count. A count of 0 gives an empty list and skips the
            // loop.
            val saleTypes = ArrayList<SaleType>(saleTypesSize)

            for (i in 0 until saleTypesSize) {
                saleTypes.add(SaleType.CREATOR.createFromParcel(source))
            }

            // The name and flag are read after the whole list, matching the write order.
            return SaleTypesFilterDetails(
                    saleTypes = saleTypes,
                    name = source.readString()!!,
                    isActive = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SaleTypesFilterDetails?> {
            return arrayOfNulls(size)
        }
    }
}
