/*
 * Base for parsed filters that holds only the type. Subclasses write the type first and then their
 * own field, and read back through their own CREATOR, while this CREATOR yields a plain
 * FreeTextFilter.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

open class FreeTextFilter(
    val type: FilterType,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        type.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FreeTextFilter> {
        override fun createFromParcel(parcel: Parcel): FreeTextFilter =
            FreeTextFilter(
                type = FilterType.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<out FreeTextFilter?> =
            arrayOfNulls(size)
    }
}
