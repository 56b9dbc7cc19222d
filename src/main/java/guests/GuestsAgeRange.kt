/*
 * Describes an age band plus a maxCount, and is written to a Parcel as three ints in the order
 * minAge, maxAge, maxCount.
 */
package guests

import android.os.Parcel
import android.os.Parcelable

data class GuestsAgeRange(
	val minAge: Int,
	val maxAge: Int,
	val maxCount: Int
) : Parcelable {

	init {
		require(minAge <= maxAge)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(minAge)
		dest.writeInt(maxAge)
		dest.writeInt(maxCount)
	}

	class GuestsAgeRangeCreator : Parcelable.Creator<GuestsAgeRange> {
		/**
		 * Kotlin evaluates arguments left to right, so these reads follow the write order.
		 */
		override fun createFromParcel(source: Parcel): GuestsAgeRange =
			GuestsAgeRange(source.readInt(), source.readInt(), source.readInt())

		override fun newArray(size: Int): Array<GuestsAgeRange?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GuestsAgeRange> = GuestsAgeRangeCreator()
	}
}
