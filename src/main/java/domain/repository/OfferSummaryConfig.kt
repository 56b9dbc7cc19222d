/*
 * Holds the offer id and search parameters that a repository needs to fetch one summary. It is
 * parcelled as a string followed by the nested SearchParameters parcelable, and the creator reads
 * them back in that order.
 */
package domain.repository

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

/**
 * Offer summary configuration. Mandatory to fully initialize [OfferSummaryRepository].
 */
data class OfferSummaryConfig(
    val offerId: String,
    val searchParameters: SearchParameters,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        // writeParcelable also records the concrete class, so readParcelable can rebuild the right
        // type through the supplied class loader.
        parcel.writeParcelable(searchParameters, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSummaryConfig> =
            object : Parcelable.Creator<OfferSummaryConfig> {
                override fun createFromParcel(source: Parcel): OfferSummaryConfig {
                    // Both reads use !!, so a parcel with a null id or null parameters throws
                    // instead of producing a partial config.
                    return OfferSummaryConfig(
                        source.readString()!!,
                        source.readParcelable<SearchParameters>(OfferSummaryConfig::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<OfferSummaryConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
