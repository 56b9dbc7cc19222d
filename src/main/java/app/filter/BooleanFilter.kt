/*
 * Holds a yes/no filter parsed from free text and parcels it as the type's constant name followed
 * by an int, 1 for true and 0 for false, which createFromParcel reads back in the same order.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

class BooleanFilter(
    type: FilterType,
    val value: Boolean,
) : FreeTextFilter(type) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeInt(if (value) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another BooleanFilter can be equal, so a NumericFilter of the same type never
        // matches.
        if (other !is BooleanFilter) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String =
        "BooleanFreeTextFilter(" +
            "type=$type, " +
            "value=$value" +
            ")"

    companion object CREATOR : Parcelable.Creator<BooleanFilter> {
        /**
         * Any nonzero int reads back as true, so the reads only need to follow the order of
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BooleanFilter =
            BooleanFilter(
                type = FilterType.CREATOR.createFromParcel(parcel),
                value = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<out BooleanFilter?> =
            arrayOfNulls(size)
    }
}
