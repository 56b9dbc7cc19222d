/*
 * Holds a Float rating value and its display label, and parcels them as a float followed by a
 * string.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class BcomReviewItemRating(
    val value: Float,
    val label: String
): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BcomReviewItemRating> = BcomReviewItemRatingCreator()
    }

    class BcomReviewItemRatingCreator : Parcelable.Creator<BcomReviewItemRating> {

        /**
         * Reads the value and then the label, matching writeToParcel. The label slot must hold a
         * non-null string or the cast throws.
         */
        override fun createFromParcel(parcel: Parcel): BcomReviewItemRating {
            return BcomReviewItemRating(
              parcel.readFloat(),
              parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<BcomReviewItemRating?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(value)
        out.writeString(label)
    }
}
