/*
 * Holds the data for one checkout offer and copies it into an Android Parcel and back by hand.
 * writeToParcel writes the fields in a fixed order, and ParcelCreator.createFromParcel reads them
 * back in exactly that order, so a change on one side must be matched on the other. Each nullable
 * field is preceded by an int flag. The list of sales arguments is written as a count followed by
 * its elements.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.booking.details.BookingDetails2
import app.payment.PaymentDetails
import app.pricing.PriceDetails2
import app.query.SearchDetailsOffer
import app.search.parameters.SearchParameters
import app.terms.JmTerms
import guests.Guests2
import kotlinx.parcelize.parcelableCreator
import sales.SalesArgument

data class CheckoutOffer(
    val id: String,
    val offer: SearchDetailsOffer?,
    val price: PriceDetails2?,
    val booking: BookingDetails2?,
    val terms: JmTerms?,
    val guests: Guests2?,
    val searchParameters: SearchParameters,
    val salesArguments: List<SalesArgument>,
    val payment: PaymentDetails?
) : Parcelable {
    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)

        // A 0 marks null and a 1 means the object's own fields follow inline with no class name,
        // so the reader must know which creator to call.
        if (offer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            offer.writeToParcel(out, flags)
        }

        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }

        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking.writeToParcel(out, flags)
        }

        if (terms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            terms.writeToParcel(out, flags)
        }

        if (guests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            guests.writeToParcel(out, flags)
        }

        // Unlike the inline fields, writeParcelable also records the class name, which
        // readParcelable later uses to find the creator.
        out.writeParcelable(searchParameters, flags)

        // The count comes first so the reader knows how many elements to read; two arguments write
        // 2, then each element in list order.
        out.writeInt(salesArguments.size)
        salesArguments.forEach {
            it.writeToParcel(out, flags)
        }

        if (payment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            payment.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutOffer> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CheckoutOffer> {
        override fun createFromParcel(parcel: Parcel): CheckoutOffer {
            // The id is written first, so it must be read first; a null string makes !! throw.
            val id = parcel.readString()!!

            // A flag of 0 gives null, and any other value reads an object with the matching
            // creator.
            val offer: SearchDetailsOffer? = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SearchDetailsOffer>().createFromParcel(parcel)
            }

            val price: PriceDetails2? = if (parcel.readInt() == 0) {
                null
            } else {
                PriceDetails2.CREATOR.createFromParcel(parcel)
            }

            val booking: BookingDetails2? = if (parcel.readInt() == 0) {
                null
            } else {
                BookingDetails2.CREATOR.createFromParcel(parcel)
            }

            val terms: JmTerms? = if (parcel.readInt() == 0) {
                null
            } else {
                JmTerms.CREATOR.createFromParcel(parcel)
            }

            val guests: Guests2? = if (parcel.readInt() == 0) {
                null
            } else {
                Guests2.CREATOR.createFromParcel(parcel)
            }

            // readParcelable resolves the recorded class with this class's loader; a null result
            // makes !! throw.
            val searchParameters: SearchParameters = parcel.readParcelable(
                CheckoutOffer::class.java.classLoader
            )!!

            val argumentsSize = parcel.readInt()
            val arguments = ArrayList<SalesArgument>(argumentsSize)
            for (i in 0 until argumentsSize) {
                arguments.add(parcelableCreator<SalesArgument>().createFromParcel(parcel))
            }

            val payment: PaymentDetails? = if (parcel.readInt() == 0) {
                null
            } else {
                PaymentDetails.CREATOR.createFromParcel(parcel)
            }

            return CheckoutOffer(id,
                offer, price, booking, terms, guests, searchParameters, arguments, payment)
        }

        override fun newArray(size: Int): Array<CheckoutOffer?> = arrayOfNulls(size)
    }
}
