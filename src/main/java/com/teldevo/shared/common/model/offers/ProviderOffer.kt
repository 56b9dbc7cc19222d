/*
 * Holds one provider's offer and passes it between Android components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them. Price travels behind an
 * int flag, with its own parcel data only when present. Two getters add fallbacks: the analytics
 * id falls back to documentId, and a missing booking type becomes DEEPLINK.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

data class ProviderOffer(
    val documentId: String,
    private val analyticsDocumentId: String? = null,
    val price: Price? = null,
    private val providerLogo: String? = null,
    val providerName: String? = null,
    var visibleProviderName: String? = null,
    val deepLink: String? = null,
    val ssa: String? = null,
    val bookingType: String? = null
) : Parcelable {
    val documentIdForAnalytics: String
        get() = analyticsDocumentId ?: documentId

    val offerBookingType: OfferBookingType
        get() {
            // A null bookingType skips parse and yields DEEPLINK.
            return bookingType?.let {
                OfferBookingType.parse(it)
            } ?: OfferBookingType.DEEPLINK
        }

    /**
     * Uses the !! operator, so a parcel whose first string is null throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(documentId)
        writeString(analyticsDocumentId)
        // The flag is 0 for null, or 1 followed by Price's own data, which the reader hands to
        // Price.CREATOR.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price.writeToParcel(dest, flags)
        }
        writeString(providerLogo)
        writeString(providerName)
        writeString(visibleProviderName)
        writeString(deepLink)
        writeString(ssa)
        writeString(bookingType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderOffer> =
            object : Parcelable.Creator<ProviderOffer> {
                override fun createFromParcel(source: Parcel) = ProviderOffer(source)

                override fun newArray(size: Int) = arrayOfNulls<ProviderOffer>(size)
            }
    }
}
