/*
 * Holds one order's booking details and moves them across Android Parcels by hand. writeToParcel
 * writes the eleven fields in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Because a Parcel carries no field
 * names, the two sequences must stay aligned whenever a field is added or reordered.
 */
package app.order.details

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate
import app.location2.LocationId
import app.pricing.PriceDetails2
import order.OrderEventType
import order.OrderGuestData

data class OrderDetails(
    val orderId: String,
    val offerId: String?,
    val locationId: LocationId,
    val locationTrail: List<String>,
    val checkIn: CalendarDate,
    val checkOut: CalendarDate,
    val guestData: OrderGuestData,
    val priceDetails: PriceDetails2,
    val providerBookingId: String,
    val status: OrderEventType,
    val createdAtInMs: Long,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. orderId, locationTrail and
     * providerBookingId are asserted non-null with !!, so a parcel holding null there throws
     * NullPointerException, while offerId may read back as null.
     */
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        offerId = parcel.readString(),
        locationId = parcelableCreator<LocationId>().createFromParcel(parcel),
        locationTrail = parcel.createStringArrayList()!!,
        checkIn = CalendarDate.CREATOR.createFromParcel(parcel),
        checkOut = CalendarDate.CREATOR.createFromParcel(parcel),
        guestData = parcelableCreator<OrderGuestData>().createFromParcel(parcel),
        priceDetails = PriceDetails2.CREATOR.createFromParcel(parcel),
        providerBookingId = parcel.readString()!!,
        status = parcelableCreator<OrderEventType>().createFromParcel(parcel),
        createdAtInMs = parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderId)
            writeString(offerId)
            // Nested values write their own bytes inline rather than through writeParcelable, so
            // the constructor reads them with their creators directly instead of readParcelable.
            locationId.writeToParcel(parcel, flags)
            writeStringList(locationTrail)
            checkIn.writeToParcel(parcel, flags)
            checkOut.writeToParcel(parcel, flags)
            guestData.writeToParcel(parcel, flags)
            priceDetails.writeToParcel(parcel, flags)
            writeString(providerBookingId)
            status.writeToParcel(parcel, flags)
            writeLong(createdAtInMs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
