/*
 * Builds a flattened, Parcelable snapshot of an Offer for use with orders, keeping only the first
 * image, the per-night price string and a four-part location trail. Instances come either from an
 * Offer or from a Parcel. writeToParcel and the parcel constructor share one field order. Nullable
 * nested objects are preceded by a 0/1 presence int, and the non-null LocationTrail is written
 * last without one.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.Image
import com.teldevo.shared.common.model.filters.LatLon
import com.teldevo.shared.common.model.offers.Offer

data class OrderOffer(
    val accommodationType: String?,
    val image: Image?,
    val shortLocation: String?,
    val geoLocation: LatLon?,
    val pricePerNightInEur: String?,
    val locationTrail: LocationTrail,
) : Parcelable {
    /**
     * Every nested lookup tolerates null, so an Offer without images, price or trail still builds
     * and leaves those fields null. All three trail levels come from the first trail entry.
     */
    constructor(offer: Offer) : this(
        offer.accommodationType,
        offer.images?.firstOrNull(),
        offer.shortLocation,
        offer.geoLocation,
        offer.price?.info?.perNightInEur,
        LocationTrail(
            offer.locationTrailHeader,
            offer.getFirstLocationTrail()?.level1,
            offer.getFirstLocationTrail()?.level2,
            offer.getFirstLocationTrail()?.level3,
        )
    )

    /**
     * Each presence int is read before its nested object. The image check tests for 0 and the
     * location check for nonzero, but both treat 0 as absent and any other value as present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { exists -> if (exists == 0) null else Image.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { exists -> if (exists != 0) LatLon.CREATOR.createFromParcel(parcel) else null },
        parcel.readString(),
        LocationTrail.createFromParcel(parcel),
    )

    /**
     * Always present in OrderOffer, so it carries no presence flag; its four strings are read and
     * written in the order header, level1, level2, level3.
     */
    data class LocationTrail(
        val header: String?,
        val level1: String?,
        val level2: String?,
        val level3: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(header)
            parcel.writeString(level1)
            parcel.writeString(level2)
            parcel.writeString(level3)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LocationTrail> {
            override fun createFromParcel(parcel: Parcel): LocationTrail = LocationTrail(parcel)

            override fun newArray(size: Int): Array<LocationTrail?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accommodationType)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(shortLocation)
        if (geoLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geoLocation.writeToParcel(parcel, flags)
        }
        parcel.writeString(pricePerNightInEur)
        // Must stay last to match the parcel constructor, which reads the trail after the price
        // string.
        locationTrail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderOffer> {
        override fun createFromParcel(parcel: Parcel): OrderOffer {
            return OrderOffer(parcel)
        }

        override fun newArray(size: Int): Array<OrderOffer?> {
            return arrayOfNulls(size)
        }
    }
}
