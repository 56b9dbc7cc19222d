/*
 * Parcelable holder for one labelled price line: a label, an optional LabeledPrice and optional
 * policy details. writeToParcel and ParcelCreator must write and read the fields in exactly the
 * same order.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class PriceDetailsItem(
    val label: String,
    val price: LabeledPrice?,
    val details: PolicyContent?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "JmPriceDetailsItem(label=$label, price=$price, details=$details)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(label)
        // LabeledPrice is written inline rather than through writeParcelable, so a 0/1 marker
        // comes first, and createFromParcel reads that marker to decide whether to read a price.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            price.writeToParcel(out, flags)
        }
        writeParcelable(details, flags)
    }

    class ParcelCreator : Parcelable.Creator<PriceDetailsItem> {
        override fun createFromParcel(parcel: Parcel) =
            PriceDetailsItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LabeledPrice.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<PolicyContent>(PriceDetailsItem::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<PriceDetailsItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetailsItem> = ParcelCreator()
    }
}
