/*
 * Holds a list of strings under a FilterType and gives it value equality and Parcel support.
 * writeToParcel writes the type first and then the list. The creator reads them back in that same
 * order, so the two must be changed together.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

class StringListFilter constructor(
    type: FilterType,
    val values: List<String>
) : FreeTextFilter(type) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringListFilter) return false

        if (type != other.type) return false
        if (values != other.values) return false

        return true
    }

    /**
     * The hash combines the same two fields that equals compares, so equal filters always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "StringListFreeTextFilter(type=$type, values=$values)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeStringList(values)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StringListFilter> = StringListFilterCreator()
    }

    class StringListFilterCreator : Parcelable.Creator<StringListFilter> {

        override fun createFromParcel(parcel: Parcel) = StringListFilter(
            FilterType.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<StringListFilter?> = arrayOfNulls(size)
    }
}
