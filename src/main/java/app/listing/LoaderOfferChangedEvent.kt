/*
 * Wraps a LoaderOffer as a parcelable event by handing both writing and reading to LoaderOffer's
 * own parcel code, so the event adds no bytes of its own.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable

data class LoaderOfferChangedEvent(
    val offer: LoaderOffer
) : ParcelableSealedBase() {

    override fun describeContents(): Int = 0

    /**
     * Only the offer's fields are written, so the creator below reads exactly one LoaderOffer and
     * nothing more.
     */
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        offer.writeToParcel(parcelOut, flags)
    }

    class LoaderOfferChangedEventCreator : Parcelable.Creator<LoaderOfferChangedEvent> {
        override fun createFromParcel(parcel: Parcel): LoaderOfferChangedEvent =
            LoaderOfferChangedEvent(LoaderOffer.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<LoaderOfferChangedEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoaderOfferChangedEvent> = LoaderOfferChangedEventCreator()
    }

}
