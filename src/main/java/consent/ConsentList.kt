/*
 * Parcels a list of consent items as a count followed by each item, and rebuilds the list by
 * reading that many items back.
 */
package consent

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ConsentList(
    val items: List<ConsentItem>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentList> = ConsentListCreator()

        class ConsentListCreator : Parcelable.Creator<ConsentList> {
            override fun createFromParcel(parcel: Parcel): ConsentList {
                // The count must be read first; 0 gives an empty list, and a negative count makes
                // the ArrayList constructor throw.
                val count = parcel.readInt()
                val items = ArrayList<ConsentItem>(count)
                var counter = 0

                // Each pass consumes one whole item, so the parcel position stays lined up with
                // the next item.
                while (counter != count) {
                    items.add(ConsentItem.CREATOR.createFromParcel(parcel))
                    counter++
                }
                return ConsentList(items)
            }

            override fun newArray(size: Int) = arrayOfNulls<ConsentList>(size)
        }
    }
}
