/*
 * Stores a rating value together with the scale it is measured against and a label, parcelled as
 * two floats and a string.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class ReviewItemRating(
    val value: Float,
    val scale: Float,
    val label: String
): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemRating> = ReviewItemRatingCreator()
    }

    class ReviewItemRatingCreator : Parcelable.Creator<ReviewItemRating> {

        override fun createFromParcel(parcel: Parcel): ReviewItemRating {
            // The first float is value and the second is scale. Swapping the order here or in
            // writeToParcel would silently exchange them, because both are floats.
            return ReviewItemRating(
              parcel.readFloat(),
              parcel.readFloat(),
              parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<ReviewItemRating?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(value)
        out.writeFloat(scale)
        out.writeString(label)
    }
}
