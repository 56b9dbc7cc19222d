/*
 * Counts an order's guests by category and writes them to an Android Parcel as four ints, which
 * CREATOR reads back in the same order: adults, children, babies, pets.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange

data class OrderGuests(
    @IntRange(from = 0)
    val adults: Int,
    @IntRange(from = 0)
    val children: Int,
    @IntRange(from = 0)
    val babies: Int,
    @IntRange(from = 0)
    val pets: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adults)
        out.writeInt(children)
        out.writeInt(babies)
        out.writeInt(pets)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderGuests> {
            override fun createFromParcel(parcel: Parcel) = OrderGuests(
                adults = parcel.readInt(),
                children = parcel.readInt(),
                babies = parcel.readInt(),
                pets = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderGuests>(size)
        }
    }
}
