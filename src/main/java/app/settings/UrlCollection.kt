/*
 * Groups six required and six optional UrlString values into one Parcelable. writeToParcel and
 * CREATOR must agree field by field: the required URLs come first in declaration order, each
 * delegated to UrlString's own parceling, and each optional URL follows an int presence flag.
 * Reading consumes the parcel strictly in sequence, so adding, removing or reordering a field on
 * one side only misaligns every later read.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class UrlCollection(
    val baseUrl: UrlString,
    val spUrl: UrlString,
    val middlewareUrl: UrlString,
    val checkoutPaymentUrl: UrlString,
    val basketPaymentUrl: UrlString,
    val orderDetailsUrl: UrlString,
    val privacyUrl: UrlString?,
    val termsUrl: UrlString?,
    val legalUrl: UrlString?,
    val faqUrl: UrlString?,
    val lypUrl: UrlString?,
    val howReviewsWorkUrl: UrlString?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<UrlCollection> = object : Parcelable.Creator<UrlCollection> {
            // Optional urls are preceded by a presence flag (0 = absent)
            override fun createFromParcel(parcel: Parcel) = UrlCollection(
                UrlString.CREATOR.createFromParcel(parcel),
                UrlString.CREATOR.createFromParcel(parcel),
                UrlString.CREATOR.createFromParcel(parcel),
                UrlString.CREATOR.createFromParcel(parcel),
                UrlString.CREATOR.createFromParcel(parcel),
                UrlString.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlString.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<UrlCollection?>(size)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The statement order below defines the layout that createFromParcel reads back, argument for
     * argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        baseUrl.writeToParcel(dest, flags)
        spUrl.writeToParcel(dest, flags)
        middlewareUrl.writeToParcel(dest, flags)
        checkoutPaymentUrl.writeToParcel(dest, flags)
        basketPaymentUrl.writeToParcel(dest, flags)
        orderDetailsUrl.writeToParcel(dest, flags)

        // A present URL is written as flag 1 followed by its data, and a null one as flag 0 alone.
        // For example, a null privacyUrl with a set termsUrl writes 0, then 1, then the terms
        // URL's data.
        if (privacyUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            privacyUrl.writeToParcel(dest, flags)
        }

        if (termsUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            termsUrl.writeToParcel(dest, flags)
        }

        if (legalUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            legalUrl.writeToParcel(dest, flags)
        }

        if (faqUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            faqUrl.writeToParcel(dest, flags)
        }

        if (lypUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lypUrl.writeToParcel(dest, flags)
        }

        if (howReviewsWorkUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            howReviewsWorkUrl.writeToParcel(dest, flags)
        }
    }
}
