package app.offer.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Which parts of an offer have been loaded. Each flag is set once the loader holds that part.
 */
data class OfferStatus2(
    val hasAvailability: Boolean,
    val hasBasePrice: Boolean,
    val hasCancellationPolicy: Boolean,
    val hasEssentialInformation: Boolean,
    val hasDetailedInformation: Boolean,
) : Parcelable {

    /** True once any part of the offer has been loaded. */
    val isSet: Boolean
        get() = hasAvailability || hasBasePrice || hasCancellationPolicy || hasEssentialInformation ||
            hasDetailedInformation

    /** True once the essential information (title, location, images) is there. */
    val isComplete: Boolean
        get() = hasEssentialInformation

    val isAvailable: Boolean
        get() = hasAvailability

    /** True once the price and its cancellation policy are there. */
    val isLoaded: Boolean
        get() = hasBasePrice && hasCancellationPolicy

    /**
     * The five flags in declaration order, each as 1 or 0; createFromParcel reads them back in
     * that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasAvailability) 1 else 0)
        out.writeInt(if (hasBasePrice) 1 else 0)
        out.writeInt(if (hasCancellationPolicy) 1 else 0)
        out.writeInt(if (hasEssentialInformation) 1 else 0)
        out.writeInt(if (hasDetailedInformation) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferStatus2> = OfferStatusCreator()
    }

    class OfferStatusCreator : Parcelable.Creator<OfferStatus2> {
        override fun createFromParcel(parcel: Parcel): OfferStatus2 = OfferStatus2(
            hasAvailability = parcel.readInt() != 0,
            hasBasePrice = parcel.readInt() != 0,
            hasCancellationPolicy = parcel.readInt() != 0,
            hasEssentialInformation = parcel.readInt() != 0,
            hasDetailedInformation = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<OfferStatus2?> = arrayOfNulls(size)
    }
}
