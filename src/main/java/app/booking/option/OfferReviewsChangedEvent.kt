/*
 * An event carrying a changed OfferReviews value. Its parcel bytes are exactly those of the
 * wrapped OfferReviews.
 */
package app.booking.option

import android.os.Parcel
import android.os.Parcelable

data class OfferReviewsChangedEvent(
  val reviews: OfferReviews
) : OfferReviewsEvent() {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // No header or flag is written, so createFromParcel can pass the whole parcel straight to
    // OfferReviews.CREATOR.
    reviews.writeToParcel(out, flags)
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<OfferReviewsChangedEvent> = object : Parcelable.Creator<OfferReviewsChangedEvent> {
      override fun newArray(size: Int): Array<OfferReviewsChangedEvent?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): OfferReviewsChangedEvent = OfferReviewsChangedEvent(
          OfferReviews.CREATOR.createFromParcel(parcel)
      )
    }
  }
}
