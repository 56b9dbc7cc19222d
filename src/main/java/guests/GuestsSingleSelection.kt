/*
 * Holds one active value chosen among options sorted by value, with an optional age label. The
 * constructor requires sorted options and an option matching the active value, which
 * getActiveOption relies on. The Parcel layout is the active value, the option count, each option,
 * then the nullable label.
 */
package guests

import android.os.Parcel
import android.os.Parcelable

data class GuestsSingleSelection(
	val activeOptionValue: Int,
	val options: List<GuestsOption2>,
	val ageLabel: String?
) : GuestsSelection() {

	init {
		// A parcel whose options arrive unsorted, or lack the active value, throws
		// IllegalArgumentException when read back.
		require(options.sortedWith(GuestsSingleSelectionComparator()) == options)
		require(options.any { it.value == activeOptionValue })
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(activeOptionValue)

		dest.writeInt(options.size)
		for (option in options) {
			option.writeToParcel(dest, flags)
		}

		dest.writeString(ageLabel)
	}

	class GuestsSingleSelectionCreator : Parcelable.Creator<GuestsSingleSelection> {
		override fun createFromParcel(source: Parcel): GuestsSingleSelection {
			val activeValue = source.readInt()

			val optionCount = source.readInt()
			val options = ArrayList<GuestsOption2>(optionCount)
			for (index in 0 until optionCount) {
				options += GuestsOption2.CREATOR.createFromParcel(source)
			}

			val ageLabel = source.readString()

			return GuestsSingleSelection(activeValue, options, ageLabel)
		}

		override fun newArray(size: Int): Array<GuestsSingleSelection?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GuestsSingleSelection> = GuestsSingleSelectionCreator()
	}
}
