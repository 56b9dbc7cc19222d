/*
 * Exposes an ExtendedDateRange as the single-valued "dateRange" search parameter. Its value is the
 * range's text form, and its parcel form is only the range's own parcel data.
 */
package app.search.filter2

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType

class DateRangeFilter2(private val extendedDateRange: ExtendedDateRange) : SearchParameterBase() {

	/**
	 * Builds a new descriptor on every access.
	 */
	override val descriptor: SearchParameterDescriptor get() = createDescriptor()

	override val value: String get() = this.extendedDateRange.toString()

	override fun writeToParcel(out: Parcel, flags: Int) {
		extendedDateRange.writeToParcel(out, flags)
	}

	override fun describeContents() = 0

	companion object {
		fun createDescriptor(): SearchParameterDescriptor {
			return SearchParameterDescriptor(
				"dateRange",
				SearchParameterType.SINGLE,
				DateRangeOptions
			)
		}

		/**
		 * Reads back exactly what writeToParcel wrote by handing the parcel to ExtendedDateRange's
		 * creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<DateRangeFilter2> = object : Parcelable.Creator<DateRangeFilter2> {
			override fun createFromParcel(parcel: Parcel) = DateRangeFilter2(
				ExtendedDateRange.CREATOR.createFromParcel(parcel)
			)

			override fun newArray(i: Int) = arrayOfNulls<DateRangeFilter2>(i)
		}
	}
}
