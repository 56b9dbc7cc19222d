/*
 * Makes a list of offer summaries Parcelable as a size-prefixed sequence. writeToParcel writes the
 * count, then each item's five strings. The creator reads the count and then rebuilds that many
 * items through PriraRaOfferSummary.CREATOR, so the reader must consume exactly what the writer
 * produced.
 */
package prirara.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents summaries for offer.
 *
 * @property summaries List of offer summaries.
 */
data class PriraRaOfferSummaries(

    val summaries: List<PriraRaOfferSummary>

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the size first lets an empty list round-trip as a single 0.
        out.writeInt(summaries.size)
        summaries.forEach { summary ->
            summary.writeToParcel(out, flags)
        }
    }

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriraRaOfferSummaries> = PriraRaOfferSummariesCreator()
    }

    internal class PriraRaOfferSummariesCreator : Parcelable.Creator<PriraRaOfferSummaries> {

        override fun createFromParcel(parcel: Parcel): PriraRaOfferSummaries =
            PriraRaOfferSummaries(
                summaries = List(parcel.readInt()) {
                    // Each call reads offerId and then the four nullable strings, in the order
                    // PriraRaOfferSummary wrote them.
                    PriraRaOfferSummary.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<PriraRaOfferSummaries?> = arrayOfNulls(size)
    }
}
