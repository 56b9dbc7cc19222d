/*
 * Holds a basket's items, an optional total price and optional payment details, and writes them to
 * an Android Parcel and reads them back. writeToParcel writes the item count, each item, and then
 * a 0 or 1 presence flag before each nullable field. CREATOR reads in exactly that order, so the
 * two methods must change together.
 */
package basket

import android.os.Parcel
import android.os.Parcelable
import app.payment.PaymentDetails
import app.pricing.LabeledPrice

data class BasketItems(
    val items: List<BasketItem>,
    val totalPrice: LabeledPrice?,
    val paymentDetails: PaymentDetails?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
            if (totalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                totalPrice.writeToParcel(out, flags)
            }

            if (paymentDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentDetails.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketItems> = object : Parcelable.Creator<BasketItems> {
            override fun createFromParcel(source: Parcel): BasketItems {
                val itemSize = source.readInt()
                val items = mutableListOf<BasketItem>()
                // For a count of 3, three BasketItem records are read back to back before the
                // first presence flag.
                for (i in 0 until itemSize) {
                    items.add(BasketItem.CREATOR.createFromParcel(source))
                }

                // Any nonzero flag counts as present, although writeToParcel only ever writes 1.
                val totalPrice = if (source.readInt() != 0) {
                    LabeledPrice.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                val paymentDetails = if (source.readInt() != 0) {
                    PaymentDetails.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                return BasketItems(items, totalPrice, paymentDetails)
            }

            override fun newArray(size: Int): Array<BasketItems?> {
                return arrayOfNulls(size)
            }
        }
    }
}
