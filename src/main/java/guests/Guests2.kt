/*
 * Holds a full guest choice (required adults, optional children, child ages and pets, age ranges
 * and a message) and carries it through an Android Parcel. writeToParcel and
 * GuestsCreator.createFromParcel must handle fields in the same order: adults, three flag-prefixed
 * optional selections, a counted list of age ranges, then the message. Each nested value goes
 * through its own CREATOR. Rebuilding through the constructor reruns every init check on the
 * receiving side.
 */
package guests

import android.os.Parcel
import android.os.Parcelable

data class Guests2(
	val adults: GuestsSingleSelection,
	val children: GuestsSingleSelection?,
	val childAges: GuestsMultiSelection?,
	val pets: GuestsSingleSelection?,
	val ageRanges: List<GuestsAgeRange>,
	val message: String?
) : Parcelable {

	/**
	 * The sort is stable, so ranges with equal minimums may stay in any order. An unsorted list
	 * throws IllegalArgumentException, including when unparcelling.
	 */
	init {
		// Age ranges must be ordered by their minimum age.
		require(ageRanges.sortedWith(GuestsAgeRangeComparator()) == ageRanges)
	}

	override fun describeContents(): Int = 0

	override fun toString(): String =
		"Guests(adults=$adults, children=$children, childAges=$childAges, pets=$pets, ageRanges=$ageRanges, message=$message)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		adults.writeToParcel(dest, flags)

		// A leading 0 marks null and 1 marks a present value. createFromParcel reads this flag
		// before deciding whether to read a selection.
		if (children == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			children.writeToParcel(dest, flags)
		}

		if (childAges == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			childAges.writeToParcel(dest, flags)
		}

		if (pets == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			pets.writeToParcel(dest, flags)
		}

		dest.writeInt(ageRanges.size)
		for (ageRange in ageRanges) {
			ageRange.writeToParcel(dest, flags)
		}

		dest.writeString(message)
	}

	class GuestsCreator : Parcelable.Creator<Guests2> {
		override fun createFromParcel(source: Parcel): Guests2 {
			val adults = GuestsSingleSelection.CREATOR.createFromParcel(source)

			val children = if (source.readInt() == 0) {
				null
			} else {
				GuestsSingleSelection.CREATOR.createFromParcel(source)
			}

			val childAges = if (source.readInt() == 0) {
				null
			} else {
				GuestsMultiSelection.CREATOR.createFromParcel(source)
			}

			val pets = if (source.readInt() == 0) {
				null
			} else {
				GuestsSingleSelection.CREATOR.createFromParcel(source)
			}

			val ageRangeCount = source.readInt()
			val ageRanges = ArrayList<GuestsAgeRange>(ageRangeCount)
			for (index in 0 until ageRangeCount) {
				ageRanges += GuestsAgeRange.CREATOR.createFromParcel(source)
			}

			val message = source.readString()

			return Guests2(adults, children, childAges, pets, ageRanges, message)
		}

		override fun newArray(size: Int): Array<Guests2?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Guests2> = GuestsCreator()
	}
}
