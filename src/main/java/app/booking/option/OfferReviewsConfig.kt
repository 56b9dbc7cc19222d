/*
 * Holds the settings for loading an offer's reviews: the offer id, the search parameters and
 * whether the review summary is shown. These are written to a Parcel in that order and read back
 * in the same order.
 */
package app.booking.option

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

data class OfferReviewsConfig(
  val offerId: String,
  val searchParameters: SearchParameters,
  val isReviewSummaryEnabled: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(offerId)
    out.writeParcelable(searchParameters, flags)
    // Parcel has no boolean write here, so the flag is stored as 1 or 0, and any nonzero value
    // reads back as true.
    out.writeInt(if (isReviewSummaryEnabled) 1 else 0)
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<OfferReviewsConfig> = object : Parcelable.Creator<OfferReviewsConfig> {
      override fun newArray(size: Int): Array<OfferReviewsConfig?> = arrayOfNulls(size)

      // A null offerId fails the !!, and a null searchParameters fails the cast.
      override fun createFromParcel(parcel: Parcel): OfferReviewsConfig = OfferReviewsConfig(
          parcel.readString()!!,
          parcel.readParcelable<SearchParameters?>(OfferReviewsConfig::class.java.classLoader) as SearchParameters,
          parcel.readInt() != 0
      )
    }
  }
}
