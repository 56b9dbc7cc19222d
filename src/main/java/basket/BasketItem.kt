package basket

import android.os.Parcel
import android.os.Parcelable

/**
 * One item of the basket offered with an order (e.g. the CoverGenius insurance): whether it was
 * already purchased or added to the basket, the banner that offers it and its options.
 * Fields are parcelled by hand in the order id, placement, purchased, isAddedToBasket, banner,
 * options (count first).
 */
data class BasketItem(
    val id: String,
    val placement: CheckoutStage,
    val purchased: Boolean,
    val isAddedToBasket: Boolean,
    val banner: BasketItemsBanner,
    val options: List<BasketItemOption>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(placement, flags)
        out.writeInt(if (purchased) 1 else 0)
        out.writeInt(if (isAddedToBasket) 1 else 0)
        banner.writeToParcel(out, flags)
        out.writeInt(options.size)
        options.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketItem> = object : Parcelable.Creator<BasketItem> {
            override fun createFromParcel(parcel: Parcel): BasketItem =
                BasketItem(
                    id = parcel.readString()!!,
                    placement = parcel.readParcelable(CheckoutStage::class.java.classLoader)!!,
                    purchased = parcel.readInt() != 0,
                    isAddedToBasket = parcel.readInt() != 0,
                    banner = BasketItemsBanner.CREATOR.createFromParcel(parcel),
                    options = List(parcel.readInt()) { BasketItemOption.CREATOR.createFromParcel(parcel)!! },
                )

            override fun newArray(size: Int): Array<BasketItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * The option ids to request for this item when [basketItemId] is added: the options already in
 * the basket plus the added one, if it belongs to this item.
 */
internal fun BasketItem.selectedIdsFor(basketItemId: String): Set<String> =
    options
        .filter { it.addedToBasket || it.id == basketItemId }
        .map { it.id }
        .toSet()
