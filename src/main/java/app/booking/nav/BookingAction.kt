/*
 * Models a booking step as one of two parcelable cases: an empty action, or booking details paired
 * with an optional offer and click id. toCheckoutIntent turns only the details case into a
 * checkout analytics context. Each case's CREATOR reads fields back in the same order its
 * writeToParcel wrote them.
 */
package app.booking.nav

import android.os.Parcel
import android.os.Parcelable
import app.checkout.analytics.CheckoutAnalyticsContextFactory
import app.checkout.analytics.CheckoutAnalyticsContextFactory.SalesType
import app.data2.AnalyticsContext
import app.payment.activeOption
import app.query.BookingType
import app.query.SearchDetailsOffer
import booking.thankyou.LorroRixDetails
import kotlinx.parcelize.parcelableCreator

sealed class BookingAction : Parcelable {

    /**
     * Gives null for EmptyBookingAction or a missing clickId; otherwise fills the factory from the
     * details' payment and price data and returns its self-describing form.
     */
    fun toCheckoutIntent(): AnalyticsContext? {
        if (this !is DetailsWithOffer || clickId == null) {
            return null
        }
        // A null offer, or any booking type other than the two onsite ones, leaves salesType null.
        val salesType: SalesType? = when (offer?.bookingType) {
            BookingType.ONSITE_BOOKING -> SalesType.INSTANT_BOOKING
            BookingType.ONSITE_INQUIRY -> SalesType.BINDING_INQUIRY
            else -> null
        }
        return CheckoutAnalyticsContextFactory(
            clickId = clickId,
            paymentType = details.paymentDetails?.let { it.activeOption?.value },
            isBillingAddressSet = true,
            hasMultipleInstallments = details.priceDetails?.run {
                // Counts the non-null price labels of the three payment parts; for example labels
                // on payNow and payLater give 2, so true, while missing priceDetails gives false.
                listOf(payNow?.price?.label, payLater?.price?.label,
                    paySeparately?.price?.label).filterNotNull().size > 1
            } ?: false,
            paymentTypesAvailable = details.paymentDetails?.options?.map { it.value },
            salesType = salesType
        ).toSelfDescribing()
    }


    object EmptyBookingAction : BookingAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one marker int, which createFromParcel must read back so the parcel stays
            // aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyBookingAction> = object : Parcelable.Creator<EmptyBookingAction> {
            override fun createFromParcel(parcel: Parcel): EmptyBookingAction {
                parcel.readInt()
                return EmptyBookingAction
            }
            override fun newArray(size: Int): Array<EmptyBookingAction?> = arrayOfNulls(size)
        }
    }

    data class DetailsWithOffer(
        val details: LorroRixDetails,
        val offer: SearchDetailsOffer?,
        val clickId: String?
    ): BookingAction() {
        override fun describeContents(): Int = 0

        override fun toString(): String = "Data(details=$details, offer=$offer, clickId=$clickId)"

        override fun writeToParcel(out: Parcel, flags: Int) {
            details.writeToParcel(out, flags)
            // A 0 or 1 flag precedes the offer so a null offer can be recognised on read; CREATOR
            // reads details, flag, offer, then clickId in exactly this order.
            if (offer == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                offer.writeToParcel(out, flags)
            }
            out.writeString(clickId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailsWithOffer> = object : Parcelable.Creator<DetailsWithOffer> {
                override fun createFromParcel(parcel: Parcel): DetailsWithOffer {
                    return DetailsWithOffer(
                        LorroRixDetails.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null
                            else parcelableCreator<SearchDetailsOffer>().createFromParcel(parcel),
                        parcel.readString()
                    )
                }
                override fun newArray(size: Int): Array<DetailsWithOffer?> = arrayOfNulls(size)
            }
        }
    }
}
