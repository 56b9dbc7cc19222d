/*
 * Holds an offer's booking data and parcels it by hand. writeToParcel and BookingAggregateCreator
 * must keep the same field order. Nested values go through their own writeToParcel and creators,
 * the provider offers follow their size, and the instant flag is stored as an int.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.query.BookingType
import app.query.ProviderOffer2
import app.data2.UrlString

data class OfferBookingAggregate(
    val bookingType: BookingType,
    val providerName: String,
    val deeplink: UrlString,
    val providerOffers: List<@JvmWildcard ProviderOffer2>,
    val instantBooking: Boolean,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        bookingType.writeToParcel(this, flags)
        writeString(providerName)
        deeplink.writeToParcel(this, flags)
        // An empty provider list writes only 0, and the reader then adds nothing.
        writeInt(providerOffers.size)
        providerOffers.forEach { it.writeToParcel(this, flags) }
        when (instantBooking) {
            false -> writeInt(0)
            true -> writeInt(1)
        }
    }

    override fun describeContents() = 0

    class BookingAggregateCreator : Parcelable.Creator<OfferBookingAggregate> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val bookingType = parcelableCreator<BookingType>().createFromParcel(this)
            // providerName is written non-null, so this !! throws only when read and write orders
            // have drifted apart.
            val providerName = readString()!!
            val deeplink = UrlString.CREATOR.createFromParcel(this)
            val providerOffers = mutableListOf<ProviderOffer2>()
            val providerOffersSize = readInt()
            (0 until providerOffersSize).forEach {
                providerOffers.add(parcelableCreator<ProviderOffer2>().createFromParcel(this))
            }
            // Any nonzero value reads as true, matching the 1 written for true.
            val instantBooking = when (readInt()) {
                0 -> false
                else -> true
            }
            OfferBookingAggregate(bookingType, providerName, deeplink, providerOffers, instantBooking)
        }

        override fun newArray(size: Int) = Array<OfferBookingAggregate?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferBookingAggregate> = BookingAggregateCreator()
    }
}
