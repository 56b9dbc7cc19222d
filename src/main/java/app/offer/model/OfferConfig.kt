/*
 * Holds the offer id, the search parameters and the environment mode, and parcels them in that
 * order.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

data class OfferConfig(
    val offerId: String,
    val searchParameters: SearchParameters,
    val mode: Environment,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(offerId)
        // writeParcelable also stores the class name, so the reader passes a class loader to
        // readParcelable to rebuild the search parameters.
        writeParcelable(searchParameters, flags)
        mode.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    class OfferConfigCreator : Parcelable.Creator<OfferConfig> {
        override fun createFromParcel(input: Parcel) = with(input) {
            // Both values are written non-null, so either !! throws only if the parcel is read out
            // of step with writeToParcel.
            val offerId = readString()!!
            val searchParameters = readParcelable<SearchParameters>(OfferConfig::class.java.classLoader)!!
            val mode = Environment.CREATOR.createFromParcel(this)
            OfferConfig(offerId, searchParameters, mode)
        }

        override fun newArray(size: Int) = Array<OfferConfig?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferConfig> = OfferConfigCreator()
    }
}
