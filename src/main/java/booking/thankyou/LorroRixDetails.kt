/*
 * Holds the details of one booked order and flattens them into an Android Parcel by hand.
 * writeToParcel and BookingDetailsCreator.createFromParcel must walk the fields in exactly the
 * same order, since a Parcel carries no field names. Each nullable nested object is preceded by an
 * int flag, 0 for null and 1 for present, which the reader checks before decoding, and the payment
 * frame list is written as a count followed by the frames. The companion CREATOR exposes the
 * creator where the Parcelable framework looks for it.
 */
package booking.thankyou

import android.os.Parcel
import android.os.Parcelable
import app.data2.CalendarDate
import app.data2.TimeRange
import app.location2.LocationId
import app.payment.PaymentDetails
import app.pricing.PriceDetails2
import com.teldevo.data.models.orders.OrderGuests
import kotlinx.parcelize.parcelableCreator
import order.OrderGuestData

data class LorroRixDetails(
    val orderId: String,
    val checkIn: CalendarDate,
    val checkOut: CalendarDate,
    val checkInTime: TimeRange?,
    val checkOutTime: TimeRange?,
    val bookingCode: String,
    val providerName: String,
    val providerContacts: ProviderContacts?,
    val isBindingInquiry: Boolean,
    val guestData: OrderGuestData,
    val priceDetails: PriceDetails2?,
    val paymentDetails: PaymentDetails?,
    val paymentDataFrames: List<PaymentDataFrame>,
    val offerId: String?,
    val locationId: LocationId,
    val guests: OrderGuests?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the format: adding, dropping or moving a field without the same change
     * in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        checkIn.writeToParcel(out, flags)
        checkOut.writeToParcel(out, flags)
        if (checkInTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            checkInTime.writeToParcel(out, flags)
        }
        if (checkOutTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            checkOutTime.writeToParcel(out, flags)
        }
        out.writeString(bookingCode)
        out.writeString(providerName)
        if (providerContacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            providerContacts.writeToParcel(out, flags)
        }
        // Written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isBindingInquiry) 1 else 0)
        guestData.writeToParcel(out, flags)
        if (priceDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priceDetails.writeToParcel(out, flags)
        }
        if (paymentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentDetails.writeToParcel(out, flags)
        }
        // The count goes first so the reader knows how many frames follow, and an empty list
        // writes only 0.
        out.writeInt(paymentDataFrames.size)
        paymentDataFrames.forEach { it.writeToParcel(out, flags) }
        // No presence flag is needed for nullable strings, because writeString stores null and
        // readString returns it.
        out.writeString(offerId)
        locationId.writeToParcel(out, flags)
        if (guests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            guests.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorroRixDetails> = BookingDetailsCreator()
    }

    class BookingDetailsCreator : Parcelable.Creator<LorroRixDetails> {

        /**
         * The !! on orderId, bookingCode and providerName throws if the parcel holds null where
         * the constructor needs a non-null string.
         */
        override fun createFromParcel(source: Parcel): LorroRixDetails =
            LorroRixDetails(
                orderId = source.readString()!!,
                checkIn = CalendarDate.CREATOR.createFromParcel(source),
                checkOut = CalendarDate.CREATOR.createFromParcel(source),
                checkInTime = if (source.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(source),
                checkOutTime = if (source.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(source),
                bookingCode = source.readString()!!,
                providerName = source.readString()!!,
                providerContacts = if (source.readInt() == 0) null else ProviderContacts.CREATOR.createFromParcel(source),
                isBindingInquiry = source.readInt() != 0,
                guestData = parcelableCreator<OrderGuestData>().createFromParcel(source),
                priceDetails = if (source.readInt() == 0) null else PriceDetails2.CREATOR.createFromParcel(source),
                paymentDetails = if (source.readInt() == 0) null else PaymentDetails.CREATOR.createFromParcel(source),
                paymentDataFrames = List(source.readInt()) {
                    // List(n) runs this n times in order, so frames are read back one after
                    // another, and a count of 0 gives an empty list.
                    PaymentDataFrame.CREATOR.createFromParcel(source)
                },
                offerId = source.readString(),
                locationId = parcelableCreator<LocationId>().createFromParcel(source),
                guests = if (source.readInt() == 0) null else OrderGuests.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<LorroRixDetails?> = arrayOfNulls(size)

    }

}
