/*
 * Wraps a Long duration as the single-valued "duration" search parameter, checked against
 * DurationOptions. Its value is the decimal text, and its parcel form is one long.
 */
package app.search.filter2

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

class DurationFilter(val duration: Long) : SearchParameterBase() {

	/**
	 * Builds a new descriptor on every access.
	 */
	override val descriptor get() = createDescriptor()

	override val value get() = duration.toString()

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(duration)
	}

	override fun describeContents() = 0

	companion object {
		fun createDescriptor(): SearchParameterDescriptor {
			return SearchParameterDescriptor("duration", SearchParameterType.SINGLE, DurationOptions)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<DurationFilter> = object : Parcelable.Creator<DurationFilter> {
			// Reads the single long that writeToParcel wrote, so both sides must keep the same
			// order and count.
			override fun createFromParcel(parcel: Parcel) = DurationFilter(parcel.readLong())
			override fun newArray(i: Int) = arrayOfNulls<DurationFilter>(i)
		}
	}
}
