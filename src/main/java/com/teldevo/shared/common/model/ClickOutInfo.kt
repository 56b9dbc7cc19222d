/*
 * Carries the details of a click-out to an offer and passes them between Android components
 * through a hand-written Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any added or reordered field
 * must therefore change both methods together. Each nullable nested object or enum is preceded by
 * an int flag: 0 means absent and 1 means present.
 */
package com.teldevo.shared.common.model

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferBookingType
import com.teldevo.shared.common.model.offers.ProviderOffer
import com.teldevo.shared.common.search.SearchParams
import java.util.Date

data class ClickOutInfo(
  val offer: Offer,
  val uri: Uri,
  val dateFrom: Date? = null,
  val dateTo: Date? = null,
  val deepLink: String? = null,
  val params: SearchParams? = null,
  val position: Int = 0,
  val providerName: String? = null,
  val providerOffer: ProviderOffer? = null,
  val source: String? = null,
  val uiElement: String? = null,
  var isAddedToWishlist: Boolean = false,
  val preferredOfferBookingType: OfferBookingType? = null,
  val searchTrackingContext: AnalyticsData? = null,
) : Parcelable {
  /**
   * Prefers the provider offer's booking type and falls back to the offer's own type when
   * providerOffer is null.
   */
  val offerBookingType: OfferBookingType
    get() = providerOffer?.offerBookingType ?: offer.getOfferBookingType()

  val providerOfferId: String?
    get() = providerOffer?.documentId

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The offer is written inline without a class name, so the reader must call Offer's creator
    // directly rather than readParcelable.
    offer.writeToParcel(dest, flags)
    dest.writeParcelable(uri, flags)
    dest.writeSerializable(dateFrom)
    dest.writeSerializable(dateTo)
    dest.writeString(deepLink)
    dest.writeParcelable(params, flags)
    dest.writeInt(position)
    dest.writeString(providerName)
    if (providerOffer == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      providerOffer.writeToParcel(dest, flags)
    }
    dest.writeString(source)
    dest.writeString(uiElement)
    // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
    // nonzero value as true.
    dest.writeInt(if (isAddedToWishlist) 1 else 0)
    if (preferredOfferBookingType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The enum is stored by its name, so renaming a constant makes valueOf throw on parcels
      // written under the old name.
      dest.writeString(preferredOfferBookingType.name)
    }
    if (searchTrackingContext == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      searchTrackingContext.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ClickOutInfo> {
    override fun createFromParcel(parcel: Parcel): ClickOutInfo {
      val offer = parcelableCreator<Offer>().createFromParcel(parcel)
      // The non-null assertion throws if the parcel holds a null uri, which keeps the uri property
      // non-null.
      val uri = parcel.readParcelable<Uri>(ClickOutInfo::class.java.classLoader)!!
      val dateFrom = parcel.readSerializable() as Date?
      val dateTo = parcel.readSerializable() as Date?
      val deepLink = parcel.readString()
      val params = parcel.readParcelable<SearchParams>(ClickOutInfo::class.java.classLoader)
      val position = parcel.readInt()
      val providerName = parcel.readString()
      // Reads the flag written before providerOffer, and a nonzero value means the object's fields
      // follow.
      val providerOffer = if (parcel.readInt() != 0) {
        ProviderOffer.CREATOR.createFromParcel(parcel)
      } else null
      val source = parcel.readString()
      val uiElement = parcel.readString()
      val isAddedToWishList = parcel.readInt() != 0
      val preferredOfferBookingType = if (parcel.readInt() != 0) {
        OfferBookingType.valueOf(parcel.readString()!!)
      } else null

      val searchTrackingContext = if (parcel.readInt() != 0) AnalyticsData.CREATOR.createFromParcel(parcel) else null

      return ClickOutInfo(
        offer,
        uri,
        dateFrom,
        dateTo,
        deepLink,
        params,
        position,
        providerName,
        providerOffer,
        source,
        uiElement,
        isAddedToWishList,
        preferredOfferBookingType,
        searchTrackingContext,
      )
    }

    /**
     * Gives the framework arrays whose slots all start as null.
     */
    override fun newArray(size: Int): Array<ClickOutInfo?> = arrayOfNulls(size)
  }
}
