/*
 * Holds a whole-number filter such as BEDROOMS or MIN_PRICE_PER_NIGHT, parcelled as the type's
 * constant name followed by the int and read back in that order.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

class NumericFilter(
    type: FilterType,
    val value: Int,
) : FreeTextFilter(type) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
        out.writeInt(value)
    }

    /**
     * Equality needs the same class, type and value, so NumericFilter(RATING, 4) never equals a
     * BooleanFilter or NumericFilter(RATING, 5).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumericFilter) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Example: value 3 gives 31 * type.hashCode() + 3, so equal filters always get equal
        // hashes.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String =
        "NumericFreeTextFilter(" +
            "type=$type, " +
            "value=$value" +
            ")"

    companion object CREATOR : Parcelable.Creator<NumericFilter> {
        override fun createFromParcel(parcel: Parcel): NumericFilter =
            NumericFilter(
                type = FilterType.CREATOR.createFromParcel(parcel),
                value = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<out NumericFilter?> =
            arrayOfNulls(size)
    }
}
