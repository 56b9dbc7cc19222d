/*
 * Models a guest review with many optional fields and parcels it for Android. Each nullable nested
 * object (rating, traveller type, verification logo) is preceded by an int flag, 1 when present
 * and 0 when null, while nullable strings go straight through writeString. The creator must read
 * in the same sequence that writeToParcel writes, so adding or reordering a field means editing
 * both.
 */
package network

import android.os.Parcel
import android.os.Parcelable
import app.data2.ImageSet

data class ReviewItem(
    val reviewId: String?,
    val rating: ReviewItemRating?,
    val date: String,
    val nickname: String?,
    val country: String?,
    val title: String?,
    val isVerifiedGuest: Boolean,
    val provider: String?,
    val review: String,
    val state: ReviewItemState,
    val travellerType: ReviewItemTravellerType?,
    val verificationLogo: ImageSet?
): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItem> = ReviewItemCreator()
    }

    class ReviewItemCreator : Parcelable.Creator<ReviewItem> {

        override fun createFromParcel(parcel: Parcel): ReviewItem {
            // date and review are cast to non-null String, while the other strings may come back
            // null. isVerifiedGuest is true for any nonzero int, so 1 reads as true and 0 as
            // false.
            return ReviewItem(
              parcel.readString(),
              if (parcel.readInt() == 0) null else ReviewItemRating.CREATOR.createFromParcel(parcel),
              parcel.readString() as String,
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt() != 0,
              parcel.readString(),
              parcel.readString() as String,
              ReviewItemState.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else ReviewItemTravellerType.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else ImageSet.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReviewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reviewId)
        rating.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(date)
        out.writeString(nickname)
        out.writeString(country)
        out.writeString(title)
        out.writeInt(isVerifiedGuest.let { x -> if (x) 1 else 0 })
        out.writeString(provider)
        out.writeString(review)
        // state is non-null, so it is written without a presence flag, and the creator reads it
        // unconditionally at the matching position.
        state.writeToParcel(out, flags)
        travellerType.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        verificationLogo.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }
}
