/*
 * Exposes a Weekday as the single-valued "dow" search parameter. It uses the weekday's number as
 * text and leaves parceling to the Weekday itself.
 */
package app.search.filter2

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.AnyValueValidator

class DayOfWeekFilter(private val dayOfWeek: Weekday) : SearchParameterBase() {

	override val descriptor: SearchParameterDescriptor get() = createDescriptor()

	override val value: String get() = this.dayOfWeek.number.toString()

	override fun writeToParcel(out: Parcel, flags: Int) {
		dayOfWeek.writeToParcel(out, flags)
	}

	override fun describeContents() = 0

	companion object {
		/**
		 * The allowed values are every Weekday number as text, the same form that value produces.
		 */
		fun createDescriptor(): SearchParameterDescriptor {
			return SearchParameterDescriptor(
				"dow",
				SearchParameterType.SINGLE,
				AnyValueValidator(Weekday.values().map { it.number.toString() })
			)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<DayOfWeekFilter> = object : Parcelable.Creator<DayOfWeekFilter> {
			// Uses the parcelize-generated Weekday creator, which matches writeToParcel handing
			// the parcel to the Weekday.
			override fun createFromParcel(parcel: Parcel) = DayOfWeekFilter(
				parcelableCreator<Weekday>().createFromParcel(parcel)
			)

			override fun newArray(i: Int) = arrayOfNulls<DayOfWeekFilter>(i)
		}
	}
}
