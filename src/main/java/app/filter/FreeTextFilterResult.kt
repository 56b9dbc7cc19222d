/*
 * Carries the parsed filters and the optional unmatched-input summary, and parcels them as a
 * count, then each filter, then the summary string.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

data class FreeTextFilterResult(
    val filters: List<FreeTextFilter>,
    val unmatchedInputSummary: String?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(filters.size)
        // writeParcelable records each filter's class name, so readParcelable finds the matching
        // subclass CREATOR and a NumericFilter comes back as a NumericFilter.
        filters.forEach { out.writeParcelable(it, flags) }
        out.writeString(unmatchedInputSummary)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FreeTextFilterResult> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FreeTextFilterResult {
            val filtersSize = parcel.readInt()
            val filters = ArrayList<FreeTextFilter?>(filtersSize)
            repeat(filtersSize) {
                filters.add(parcel.readParcelable(FreeTextFilterResult::class.java.classLoader))
            }
            // The elements are read as FreeTextFilter?, and the list is cast to
            // List<FreeTextFilter> without checking each element.
            return FreeTextFilterResult(
                filters = filters as List<FreeTextFilter>,
                unmatchedInputSummary = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<out FreeTextFilterResult?> =
            arrayOfNulls(size)
    }
}
