/*
 * Holds a deposit heading and its priced service lines, and copies them across an Android Parcel.
 * The list is written as a count followed by each item, and the init block rejects an empty list
 * both on normal construction and when rebuilding from a parcel.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable

data class Deposits2(
    val heading: String,
    val services: List<PriceDetailsItem>,
) : Parcelable {

    /**
     * Throws IllegalArgumentException for an empty list, so parsing code must catch that case
     * before it reaches the constructor.
     */
    init {
        require(services.isNotEmpty())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Deposits2> = object : Parcelable.Creator<Deposits2> {
            override fun createFromParcel(parcel: Parcel): Deposits2 {
                return Deposits2(
                    heading = parcel.readString()!!,
                    services = mutableListOf<PriceDetailsItem>().apply {
                        repeat(parcel.readInt()) {
                            add(PriceDetailsItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<Deposits2?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "JmDeposits(heading=$heading, services=$services)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // The size must come before the items, because the reader uses it to know how many items
        // to read.
        parcel.writeInt(services.size)
        services.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
