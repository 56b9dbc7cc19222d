/*
 * Marks a review as original or translated, and parcels the constant by its name.
 */
package network

import android.os.Parcel
import android.os.Parcelable

enum class ReviewItemState : Parcelable {
    ORIGINAL,
    TRANSLATED;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemState> = ReviewItemStateCreator()
    }

    class ReviewItemStateCreator : Parcelable.Creator<ReviewItemState> {

        /**
         * valueOf throws IllegalArgumentException for an unknown name, so renaming a constant
         * breaks reading parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel): ReviewItemState = ReviewItemState.valueOf(parcel.readString() as String)
        override fun newArray(size: Int): Array<ReviewItemState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
