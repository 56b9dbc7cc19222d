/*
 * Order record of booking id, travel price and user that crosses Android parcels by writing its
 * fields in sequence; the creator reads them back in that order, passing the price and user to
 * their own CREATOR objects.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable
import app.pricing.PriceDetailsItem

data class RewardListOrder(
    val providerBookingId: String,
    val travelPrice: PriceDetailsItem,
    val orderUser: RewardListUser
) : Parcelable {

    class RewardListOrderCreator : Parcelable.Creator<RewardListOrder> {
        override fun newArray(size: Int): Array<RewardListOrder?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RewardListOrder =
            RewardListOrder(
                providerBookingId = parcel.readString(),
                travelPrice = PriceDetailsItem.CREATOR.createFromParcel(parcel),
                orderUser = RewardListUser.CREATOR.createFromParcel(parcel)
            )
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(providerBookingId)
        travelPrice.writeToParcel(out, flags)
        orderUser.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardListOrder> = RewardListOrderCreator()
    }
}
