/*
 * Wraps a changed offer as a parcelable event whose parcel holds only the offer's own data.
 */
package app.offer.model

import android.os.Parcel
import android.os.Parcelable

data class OfferChangedEvent(val offer: Offer2) : ParcelableBase() {
    /**
     * No class name is written, so the reader must call Offer2.CREATOR directly, as
     * createFromParcel does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        offer.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    class OfferChangedEventCreator : Parcelable.Creator<OfferChangedEvent> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val offer = Offer2.CREATOR.createFromParcel(this)
            OfferChangedEvent(offer)
        }

        override fun newArray(size: Int) = Array<OfferChangedEvent?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferChangedEvent> = OfferChangedEventCreator()
    }
}
