/*
 * Holds parsed booking details and carries them through an Android Parcel. writeToParcel and the
 * private creator must keep the same field order, since the parcel stores no field names.
 * Cancellation is nested inline through its own writer and CREATOR, while payment details go
 * through the parcel's generic parcelable slot.
 */
package app.booking.details

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class BookingDetails2(
    val isBindingInquiry: Boolean,
    val terms: String?,
    val paymentDetails: PolicyContent?,
    val cancellation: CancellationDetails?,
    val bindingInquirySnippet: String?
) : Parcelable {

    override fun toString(): String =
        "JmBookingDetails(isBindingInquiry=$isBindingInquiry, terms=$terms, paymentDetails=$paymentDetails, " +
            "cancellation=$cancellation, bindingInquirySnippet=$bindingInquirySnippet)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isBindingInquiry) 1 else 0)
        dest.writeString(terms)
        dest.writeParcelable(paymentDetails, flags)
        // An int of 0 marks a missing cancellation, and 1 means its fields follow inline;
        // createFromParcel reads this same flag first.
        if (cancellation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cancellation.writeToParcel(dest, flags)
        }
        dest.writeString(bindingInquirySnippet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetails2> = BookingDetailsCreator()
    }

    private class BookingDetailsCreator : Parcelable.Creator<BookingDetails2> {

        override fun createFromParcel(source: Parcel): BookingDetails2 {
            // Changing the read order would shift every later field.
            return BookingDetails2(
                isBindingInquiry = source.readInt() != 0,
                terms = source.readString(),
                paymentDetails = source.readParcelable(BookingDetails2::class.java.classLoader),
                cancellation = if (source.readInt() == 0) null
                else CancellationDetails.CREATOR.createFromParcel(source),
                bindingInquirySnippet = source.readString()
            )
        }

        override fun newArray(size: Int): Array<BookingDetails2?> {
            return arrayOfNulls(size)
        }
    }

}
