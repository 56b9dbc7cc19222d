/*
 * Carries an offer's discount, info and striked price, each optional, and makes the set
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same order. Each field goes
 * in as a 0 or 1 presence flag, then, if present, as that field's own parcel data.
 */
package com.teldevo.shared.common.model.offers

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable

data class Price(
    val discount: Discount?,
    val info: Info?,
    @field:c_2("striked")
    val strikedPrice: StrikedPrice?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order discount, info, strikedPrice must match the reads below; for example, with only info
     * set this writes 0, 1, info's data, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discount.writeToParcel(dest, flags)
        }
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        if (strikedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            strikedPrice.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Price> {
        /**
         * Arguments are evaluated left to right, so each readInt consumes the flag just ahead of
         * the field it guards.
         */
        override fun createFromParcel(parcel: Parcel) = Price(
            if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StrikedPrice.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
