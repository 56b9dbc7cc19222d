/*
 * Wraps a set of filter keys and writes it to a Parcel as a count followed by each key. It reads
 * them back in the same order through FilterKey.CREATOR.
 */
package app.filter3

import android.os.Parcel
import android.os.Parcelable

data class FilterSet(val filters: Set<FilterKey>) : Parcelable {
    /**
     * Duplicate keys passed here collapse into one entry through toSet.
     */
    constructor(vararg filter: FilterKey) : this(filter.toSet())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(filters.size)
        filters.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = FilterSetCreator()
    }

    class FilterSetCreator : Parcelable.Creator<FilterSet> {
        override fun createFromParcel(parcel: Parcel): FilterSet {
            val len = parcel.readInt()
            // The loop reads exactly len keys so the parcel position ends after this set. A key
            // equal to one read earlier is not added twice.
            val set = (0 until len).fold(mutableSetOf<FilterKey>()) { acc, _ ->
                acc.add(FilterKey.CREATOR.createFromParcel(parcel))
                acc
            }
            return FilterSet(set)
        }

        override fun newArray(size: Int): Array<FilterSet?> {
            return arrayOfNulls(size)
        }
    }
}
