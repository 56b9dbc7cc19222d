/*
 * Carries one review entry with title, pros, cons, an optional rating, a reviewer label and a
 * deeplink, and lets it travel as an Android Parcelable. writeToParcel lays the fields out in
 * declaration order, and the nested creator reads them back in exactly that order, so the two must
 * always change together.
 */
package network

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class BcomReviewItem(
    val title: String,
    val pros: String,
    val cons: String,
    val rating: BcomReviewItemRating?,
    val reviewedByLabel: String,
    val deeplink: UrlString
): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BcomReviewItem> = BcomReviewItemCreator()
    }

    class BcomReviewItemCreator : Parcelable.Creator<BcomReviewItem> {

        override fun createFromParcel(parcel: Parcel): BcomReviewItem {
            // Reads in the same order writeToParcel wrote. Each `as String` cast needs a non-null
            // string in that slot or it throws. The rating is read only when its presence flag is
            // nonzero.
            return BcomReviewItem(
              parcel.readString() as String,
              parcel.readString() as String,
              parcel.readString() as String,
              if (parcel.readInt() == 0) null else BcomReviewItemRating.CREATOR.createFromParcel(parcel),
              parcel.readString() as String,
              UrlString.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BcomReviewItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(pros)
        out.writeString(cons)
        rating.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(reviewedByLabel)
        deeplink.writeToParcel(out, flags)
    }
}
