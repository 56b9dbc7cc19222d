/*
 * Bundles statistics, meta ratings, two review lists, an info text and a translation flag into one
 * Parcelable. writeToParcel and ReviewsCreator work as a pair. Each nullable field or list is
 * framed by an int, either a 0/1 presence marker or an element count, which tells the reader how
 * many nested records to pull. Nested types write themselves in place, so the reader must call
 * their creators in exactly the write order.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class Reviews(
    val statistics: Statistics?,
    val metaRatings: List<MetaRating>,
    val reviews: List<ReviewItem>,
    val bcomReviews: List<BcomReviewItem>,
    val expediaEpsInfoText: String?,
    val translationsAllowed: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a presence marker: 1 followed by the statistics' own fields, or a single 0 when
        // statistics is null.
        statistics?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // Each list is length-prefixed, so two meta ratings write 2 followed by both records back
        // to back.
        out.writeInt(metaRatings.size)
        metaRatings.forEach { it.writeToParcel(out, flags) }

        out.writeInt(reviews.size)
        reviews.forEach { it.writeToParcel(out, flags) }

        out.writeInt(bcomReviews.size)
        bcomReviews.forEach { it.writeToParcel(out, flags) }

        out.writeString(expediaEpsInfoText)
        // The boolean travels as an int, 1 for true and 0 otherwise, and is decoded by the != 0
        // check on read.
        out.writeInt(if (translationsAllowed) 1 else 0)
    }

    class ReviewsCreator : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            val statistics = if (parcel.readInt() != 0) {
                Statistics.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val metaRatingCount = parcel.readInt()
            // The count sizes the list and drives exactly that many reads. A count that differs
            // from what was written would misalign every later field.
            val metaRatings = ArrayList<MetaRating>(metaRatingCount).apply {
                for (i in 0 until metaRatingCount) {
                    add(MetaRating.CREATOR.createFromParcel(parcel))
                }
            }
            val reviewCount = parcel.readInt()
            val reviewItems = ArrayList<ReviewItem>(reviewCount).apply {
                for (i in 0 until reviewCount) {
                    add(ReviewItem.CREATOR.createFromParcel(parcel))
                }
            }
            val bcomCount = parcel.readInt()
            val bcomReviewItems = ArrayList<BcomReviewItem>(bcomCount).apply {
                for (i in 0 until bcomCount) {
                    add(BcomReviewItem.CREATOR.createFromParcel(parcel))
                }
            }
            val expediaEpsInfoText = parcel.readString()
            val translationsAllowed = parcel.readInt() != 0
            return Reviews(
                statistics,
                metaRatings,
                reviewItems,
                bcomReviewItems,
                expediaEpsInfoText,
                translationsAllowed
            )
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviews> = ReviewsCreator()
    }
}
