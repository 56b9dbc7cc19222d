/*
 * Holds a list of review summaries and makes it Parcelable. writeToParcel writes the list size,
 * then each item in list order. The creator reads that size and rebuilds exactly that many items
 * through PriraRaOfferReviewSummary.CREATOR, so the write order and read order must stay in step.
 */
package prirara.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents summaries for offer review.
 *
 * @property summaries List of offer review summaries.
 */
data class PriraRaOfferReviewSummaries(

    val summaries: List<PriraRaOfferReviewSummary>

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow. For two summaries the
        // parcel holds 2, then each item's offerId and summary.
        out.writeInt(summaries.size)
        summaries.forEach { summary ->
            summary.writeToParcel(out, flags)
        }
    }

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriraRaOfferReviewSummaries> = PriraRaOfferReviewSummariesCreator()
    }
    internal class PriraRaOfferReviewSummariesCreator : Parcelable.Creator<PriraRaOfferReviewSummaries> {

        override fun createFromParcel(parcel: Parcel): PriraRaOfferReviewSummaries =
            PriraRaOfferReviewSummaries(
                summaries = List(parcel.readInt()) {
                    // List runs this lambda once per index, in index order, and each call consumes
                    // one item's fields from the parcel.
                    PriraRaOfferReviewSummary.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<PriraRaOfferReviewSummaries?> = arrayOfNulls(size)
    }
}
