/*
 * Bundles an offer's static details with four optional extras and parcels them by hand in a fixed
 * order: static details, then jm details, guests, reviews and units. Each extra follows an int
 * flag. createFromParcel must read the same sequence, because flags and payloads share one stream.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.offer.units.OfferUnits
import booking.status.JmDetails
import guests.Guests2
import network.Reviews
import offer.details.OfferDetails as OfferDetails2

data class OfferDetailsAggregate(
    val staticDetails: OfferDetails2,
    val jmDetails: JmDetails?,
    val guests: Guests2?,
    val reviews: Reviews?,
    val units: OfferUnits?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Static details are non-null, so they are written first with no flag.
        staticDetails.writeToParcel(parcel, flags)
        // Each optional part is preceded by a presence flag (1) or absence flag (0)
        parcel.writeInt(jmDetails?.let { 1 } ?: 0)
        jmDetails?.writeToParcel(parcel, flags)
        parcel.writeInt(guests?.let { 1 } ?: 0)
        guests?.writeToParcel(parcel, flags)
        parcel.writeInt(reviews?.let { 1 } ?: 0)
        reviews?.writeToParcel(parcel, flags)
        parcel.writeInt(units?.let { 1 } ?: 0)
        units?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferDetailsAggregate> {
            // Each readInt consumes a flag before its payload. Any nonzero value means present,
            // and a 0 reads nothing further. Changing the argument order would misalign every
            // later field.
            override fun createFromParcel(parcel: Parcel) = OfferDetailsAggregate(
                OfferDetails2.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<JmDetails>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Guests2.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Reviews.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OfferUnits>().createFromParcel(parcel) }
            )
            override fun newArray(size: Int) = Array<OfferDetailsAggregate?>(size) { null }
        }
    }
}
