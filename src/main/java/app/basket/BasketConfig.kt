/*
 * Carries the settings for a basket checkout across Android parcels by writing and reading each
 * field by hand. writeToParcel and the CREATOR handle the same fields in the same order: offer id,
 * search parameters, order id, click id, a presence flag with the optional price, then the
 * checkout stage inline. A change to one side must be mirrored in the other, or every later field
 * is misread.
 */
package app.basket

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters
import basket.CheckoutStage
import kotlinx.parcelize.parcelableCreator

data class BasketConfig(
    val offerId: String,
    val searchParameters: SearchParameters,
    val orderId: String?,
    val clickId: String?,
    val travelPriceWithoutBasketItems: Double?,
    val placementId: CheckoutStage
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeParcelable(searchParameters, flags)
        out.writeString(orderId)
        out.writeString(clickId)
        // A 0 or 1 int flags the nullable Double, because a primitive double cannot carry null;
        // for a price of 12.5 the parcel gets 1 and then 12.5.
        if (travelPriceWithoutBasketItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(travelPriceWithoutBasketItems)
        }
        // Written inline with no class marker, so it is read back directly through
        // the CheckoutStage creator.
        placementId.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasketConfig> {
            override fun createFromParcel(parcel: Parcel): BasketConfig {
                // Throws a NullPointerException if the offer id was written as null.
                val offerId = parcel.readString()!!
                val searchParams = parcel.readParcelable<SearchParameters>(BasketConfig::class.java.classLoader)!!
                val orderId = parcel.readString()
                val clickId = parcel.readString()
                val travelPriceWithoutBasketItems =
                    if (parcel.readInt() != 0) {
                        parcel.readDouble()
                    } else null
                return BasketConfig(
                    offerId,
                    searchParams,
                    orderId,
                    clickId,
                    travelPriceWithoutBasketItems,
                    parcelableCreator<CheckoutStage>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BasketConfig?>(size)
        }
    }
}
