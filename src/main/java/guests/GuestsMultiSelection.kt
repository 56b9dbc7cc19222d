/*
 * Holds several active values among a list of options and is used for child ages. The init block
 * rejects options that are not sorted by value, and active values with no match among the options.
 * The Parcel layout is the count of active values, each value, then the option count and each
 * option. createFromParcel rebuilds through the constructor, so these checks run again.
 */
package guests

import android.os.Parcel
import android.os.Parcelable

data class GuestsMultiSelection(
	val activeOptionValues: List<Int>,
	val options: List<GuestsOption2>
) : GuestsSelection() {

	init {
		// Only one active value needs a match. For example, actives [3, 9] with options 3 and 5
		// pass, while [9] alone fails.
		require(options.sortedWith(GuestsMultiSelectionComparator()) == options)
		// When any values are active, at least one of them has to be an available option.
		require(activeOptionValues.isEmpty() || options.any { activeOptionValues.contains(it.value) })
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(activeOptionValues.size)
		for (activeOptionValue in activeOptionValues) {
			dest.writeInt(activeOptionValue)
		}

		dest.writeInt(options.size)
		for (option in options) {
			option.writeToParcel(dest, flags)
		}
	}

	class GuestsMultiSelectionCreator : Parcelable.Creator<GuestsMultiSelection> {
		override fun createFromParcel(source: Parcel): GuestsMultiSelection {
			val activeOptionValueCount = source.readInt()
			val activeOptionValues = ArrayList<Int>(activeOptionValueCount)
			for (index in 0 until activeOptionValueCount) {
				activeOptionValues += source.readInt()
			}

			val optionCount = source.readInt()
			val options = ArrayList<GuestsOption2>(optionCount)
			for (index in 0 until optionCount) {
				options += GuestsOption2.CREATOR.createFromParcel(source)
			}

			return GuestsMultiSelection(activeOptionValues, options)
		}

		override fun newArray(size: Int): Array<GuestsMultiSelection?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GuestsMultiSelection> = GuestsMultiSelectionCreator()
	}
}
