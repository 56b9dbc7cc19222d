/*
 * Describes a date range as two offsets around an arrival date. Equality covers all three fields,
 * the text form comes from a DateRange2, and parceling uses a fixed field order.
 */
package app.search.filter2

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate
import app.data2.plusDays

class ExtendedDateRange(val arrival: CalendarDate, val afterMillis: Long, val beforeMillis: Long) : Parcelable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExtendedDateRange) return false

		if (arrival != other.arrival) return false
		if (afterMillis != other.afterMillis) return false
		if (beforeMillis != other.beforeMillis) return false
		return true
	}

	override fun hashCode(): Int {
		var result = arrival.hashCode()
		result = 31 * result + afterMillis.hashCode()
		result = 31 * result + beforeMillis.hashCode()
		return result
	}

	override fun toString(): String {
		// The start is arrival moved by minus beforeMillis through plusDays, and the end is
		// arrival moved by afterMillis. For example, offsets 2 and 3 give arrival-2 to arrival+3.
		val dateRange = DateRange2(arrival.plusDays(-beforeMillis), arrival.plusDays(afterMillis))
		return dateRange.toString()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		arrival.writeToParcel(out, flags)
		out.writeLong(afterMillis)
		out.writeLong(beforeMillis)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ExtendedDateRange> = object : Parcelable.Creator<ExtendedDateRange> {
			// Arguments are read in write order: arrival, then afterMillis, then beforeMillis.
			override fun createFromParcel(parcel: Parcel) = ExtendedDateRange(
				CalendarDate.CREATOR.createFromParcel(parcel),
				parcel.readLong(),
				parcel.readLong()
			)

			override fun newArray(i: Int) = arrayOfNulls<ExtendedDateRange>(i)
		}
	}
}
