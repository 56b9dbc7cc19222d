/*
 * Parcelable crossed-out price made of per-night and total LabeledPrice values, a discount text
 * and policy details, all required. Both prices are written inline through
 * LabeledPrice.writeToParcel. The reader must therefore consume them in the same order, before the
 * discount and the details.
 */
package app.pricing

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class StrikePrice(
    val perNightPrice: LabeledPrice,
    val totalPrice: LabeledPrice,
    val discount: String,
    val details: PolicyContent
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "JmStrikePrice(perNightPrice=$perNightPrice, totalPrice=$totalPrice, discount=$discount, details=$details)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        perNightPrice.writeToParcel(out, flags)
        totalPrice.writeToParcel(out, flags)
        writeString(discount)
        writeParcelable(details, flags)
    }

    class ParcelCreator : Parcelable.Creator<StrikePrice> {
        override fun createFromParcel(parcel: Parcel) =
            StrikePrice(
                LabeledPrice.CREATOR.createFromParcel(parcel),
                LabeledPrice.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readParcelable<PolicyContent>(StrikePrice::class.java.classLoader)!!
            )

        override fun newArray(size: Int) = arrayOfNulls<StrikePrice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrikePrice> = ParcelCreator()
    }
}
