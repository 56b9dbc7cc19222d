package prirara.summary

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a summary of offer.
 *
 * @property offerId The unique identifier of the offer.
 * @property overview The overview of the offer.
 * @property offerDescription The description of the offer.
 * @property houseInfo The house information.
 * @property aboutProperty The information of property
 */
data class PriraRaOfferSummary(

    val offerId: String,

    val overview: String?,

    val offerDescription: String?,

    val houseInfo: String?,

    val aboutProperty: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order is offerId, overview, offerDescription, houseInfo, aboutProperty.
     * createFromParcel reads by position, so any reordering or added field must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeString(overview)
        out.writeString(offerDescription)
        out.writeString(houseInfo)
        out.writeString(aboutProperty)
    }

    internal companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriraRaOfferSummary> = PriraRaOfferSummaryCreator()
    }

    internal class PriraRaOfferSummaryCreator : Parcelable.Creator<PriraRaOfferSummary> {

        /**
         * offerId is always written from a non-null property, so the assertion holds. The four
         * text fields may come back as null.
         */
        override fun createFromParcel(parcel: Parcel): PriraRaOfferSummary =
            PriraRaOfferSummary(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PriraRaOfferSummary?> = arrayOfNulls(size)
    }
}
