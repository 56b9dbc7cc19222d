package prirara.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a summary of offer review.
 *
 * @property offerId The unique identifier of the offer.
 * @property summary The summary of the offer review.
 */
data class PriraRaOfferReviewSummary(

    val offerId: String,

    val summary: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel: offerId first, then summary, which may be written
     * as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(summary)
    }

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriraRaOfferReviewSummary> = PriraRaOfferReviewSummaryCreator()
    }

    internal class PriraRaOfferReviewSummaryCreator : Parcelable.Creator<PriraRaOfferReviewSummary> {

        /**
         * The non-null assertion holds because offerId is always written from a non-null property.
         * Only summary can read back as null.
         */
        override fun createFromParcel(parcel: Parcel): PriraRaOfferReviewSummary =
            PriraRaOfferReviewSummary(
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PriraRaOfferReviewSummary?> = arrayOfNulls(size)
    }
}
