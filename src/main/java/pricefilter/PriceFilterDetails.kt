/*
 * Holds a parsed price filter: the selected and allowed price ranges, the chosen price type and
 * the types on offer, an optional full-price flag, and the filter's name and active state.
 * Construction requires the chosen type to be among the available types, and that check runs again
 * when the creator rebuilds the object from a parcel. writeToParcel and PriceFilterDetailsCreator
 * must keep exactly the same field order.
 */
package pricefilter

import android.os.Parcel
import android.os.Parcelable
import app.filter3.FilterDetails2

data class PriceFilterDetails(
    val activePriceRange: PriceRange,
    val availablePriceRange: PriceRange,
    val activePriceTypeValue: String,
    val availablePriceTypes: List<PriceTypeDetails>,
    val fullPrice: FullPriceState?,
    override val name: String,
    override val isActive: Boolean
) : FilterDetails2 {

    init {
        // Throws IllegalArgumentException when no available type's type equals
        // activePriceTypeValue, which includes an empty list.
        require(availablePriceTypes.any { it.type == activePriceTypeValue })
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        activePriceRange.writeToParcel(out, flags)
        availablePriceRange.writeToParcel(out, flags)
        out.writeString(activePriceTypeValue)
        // The count comes before the entries so the creator knows how many PriceTypeDetails to
        // read; an empty list writes only 0.
        out.writeInt(availablePriceTypes.size)
        availablePriceTypes.forEach { it.writeToParcel(out, flags) }
        // A 0/1 marker comes before the optional state: null writes only 0, and a present state
        // writes 1 and then the state's name.
        if (fullPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fullPrice.writeToParcel(out, flags)
        }
        out.writeString(name)
        // The boolean goes out as an int; the creator reads any nonzero value as true.
        out.writeInt(if (isActive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceFilterDetails> = PriceFilterDetailsCreator()
    }

    class PriceFilterDetailsCreator : Parcelable.Creator<PriceFilterDetails> {
        override fun createFromParcel(parcel: Parcel): PriceFilterDetails {
            return PriceFilterDetails(
                activePriceRange = PriceRange.CREATOR.createFromParcel(parcel),
                availablePriceRange = PriceRange.CREATOR.createFromParcel(parcel),
                activePriceTypeValue = parcel.readString()!!,
                availablePriceTypes = List(parcel.readInt()) { PriceTypeDetails.CREATOR.createFromParcel(parcel) },
                fullPrice = if (parcel.readInt() == 0) null else FullPriceState.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                isActive = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PriceFilterDetails>(size)
    }
}
