/*
 * Holds a compact summary of an Offer for an order and parcels it field by field. The secondary
 * constructor copies selected Offer data, and writeToParcel and CREATOR must agree on one layout:
 * a string, a flagged image, a string, a flagged location, then a string.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.data.models.Image
import com.teldevo.data.models.Offer
import com.teldevo.shared.common.model.filters.LatLon

data class OrderOffer(

        var accommodationType: String? = null,
        var image: Image? = null,
        var shortLocation: String? = null,
        var geoLocation: LatLon? = null,
        var pricePerNightInEur: String? = null

) : Parcelable {

    /**
     * Only the first image is kept, and a null price or info anywhere in the chain leaves
     * pricePerNightInEur null.
     */
    constructor(offer: Offer) : this(
            offer.accommodationType,
            offer.images?.firstOrNull(),
            offer.shortLocation,
            offer.geoLocation,
            offer.price?.info?.perNightInEur
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accommodationType)
        // Each nullable nested parcelable gets a 0/1 presence flag, and when the flag is 1 the
        // object's own bytes follow directly.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image?.writeToParcel(dest, flags)
        }
        dest.writeString(shortLocation)
        if (geoLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            geoLocation?.writeToParcel(dest, flags)
        }
        dest.writeString(pricePerNightInEur)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OrderOffer> = object : Parcelable.Creator<OrderOffer> {
            override fun createFromParcel(parcel: Parcel): OrderOffer {
                // Named arguments are evaluated top to bottom, so each flag is read immediately
                // before the object it guards, matching the write order.
                return OrderOffer(
                        accommodationType = parcel.readString(),
                        image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                        shortLocation = parcel.readString(),
                        geoLocation = if (parcel.readInt() == 0) null else LatLon.CREATOR.createFromParcel(parcel),
                        pricePerNightInEur = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
