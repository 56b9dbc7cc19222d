/*
 * Pairs a numeric value with a display label, and is parcelled as an int followed by a string.
 */
package guests

import android.os.Parcel
import android.os.Parcelable

data class GuestsOption2(
	val value: Int,
	val label: String
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun toString(): String = "GuestsOption(value=$value, label=$label)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(value)
		dest.writeString(label)
	}

	class GuestsOptionCreator : Parcelable.Creator<GuestsOption2> {
		override fun createFromParcel(source: Parcel): GuestsOption2 =
			GuestsOption2(source.readInt(), source.readString()!!)

		override fun newArray(size: Int): Array<GuestsOption2?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<GuestsOption2> = GuestsOptionCreator()
	}
}
