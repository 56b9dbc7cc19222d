/*
 * Holds one offer's reviews, a review summary, optional translated reviews and an optional link,
 * and flattens them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must use
 * the same field order (id, reviews, summary, translated reviews, link), since a Parcel carries no
 * field names.
 */
package app.booking.option

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString
import network.Reviews

data class OfferReviews(
  val id: String,
  val reviews: Reviews?,
  val reviewSummary: CancellationOption,
  val translatedReviews: Reviews?,
  val howReviewsWorkUrl: UrlString?
) : Parcelable {

  override fun describeContents(): Int = 0

  // Each nullable value is preceded by a 0/1 flag telling whether it follows.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    if (reviews == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      reviews.writeToParcel(out, flags)
    }
    // The summary goes through writeParcelable rather than a flag, so the reader must use
    // readParcelable with a class loader at this exact position.
    out.writeParcelable(reviewSummary, flags)
    if (translatedReviews == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      translatedReviews.writeToParcel(out, flags)
    }
    if (howReviewsWorkUrl == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      howReviewsWorkUrl.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<OfferReviews> = object : Parcelable.Creator<OfferReviews> {
      override fun newArray(size: Int): Array<OfferReviews?> = arrayOfNulls(size)

      // Reads fields back in write order, checking each 0/1 flag before reading a nullable value.
      // A null id fails the !! and a null summary fails the cast, so both must always be written
      // non-null.
      override fun createFromParcel(parcel: Parcel): OfferReviews = OfferReviews(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else Reviews.CREATOR.createFromParcel(parcel),
          parcel.readParcelable<CancellationOption?>(OfferReviews::class.java.classLoader) as CancellationOption,
          if (parcel.readInt() == 0) null else Reviews.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else UrlString.CREATOR.createFromParcel(parcel)
      )
    }
  }
}
