/*
 * Models sales arguments as either None, the repository's starting state, or Data holding one
 * offer's main and highlight arguments, each parceled by hand. Data writes its id, then each list
 * as a count followed by that many parcelables, and its CREATOR reads them back in exactly that
 * order. None writes one int, which its CREATOR reads and drops.
 */
package offer.sales

import android.os.Parcel
import android.os.Parcelable
import sales.SalesArgument

sealed class SalesArguments: Parcelable {

    internal data object None: SalesArguments() {

        // The singleton carries no state; a single placeholder int is written instead.
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel): None {
                // Consumes the placeholder so the parcel position matches what writeToParcel
                // advanced.
                source.readInt()
                return None
            }
            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    internal data class Data(
        internal val offerId: String,
        internal val detailsMain: List<SalesArgument>,
        internal val detailsHighlight: List<SalesArgument>
    ): SalesArguments() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(offerId)
            // The count prefix tells createFromParcel how many elements to read; an empty list
            // writes 0 and reads back as an empty list.
            dest.writeInt(detailsMain.size)
            detailsMain.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(detailsHighlight.size)
            detailsHighlight.forEach { dest.writeParcelable(it, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    val offerId = source.readString()!!
                    val deatilsMainSize = source.readInt()
                    val detailsMain = ArrayList<SalesArgument>(deatilsMainSize)
                    for (i in 0 until deatilsMainSize) {
                        // SalesArgument's class loader resolves each element, and the !! throws if
                        // an element came back null.
                        detailsMain += source.readParcelable<SalesArgument>(SalesArgument::class.java.classLoader)!!
                    }
                    val detailsHighlightSize = source.readInt()
                    val detailsHighlight = ArrayList<SalesArgument>(detailsHighlightSize)
                    for (i in 0 until detailsHighlightSize) {
                        detailsHighlight += source.readParcelable<SalesArgument>(SalesArgument::class.java.classLoader)!!
                    }

                    // Both lists are ArrayLists presized to the read counts; for example, a main
                    // count of 3 reads three elements before the highlight count is read.
                    return Data(offerId, detailsMain, detailsHighlight)
                }
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }
}
