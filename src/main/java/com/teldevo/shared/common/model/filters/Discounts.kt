/*
 * Holds a discount filter whose single integer becomes one request parameter named after the
 * filter. It parcels its three fields in a fixed order that CREATOR reads back in the same order.
 */
package com.teldevo.shared.common.model.filters

import android.os.Parcel
import android.os.Parcelable

data class Discounts(
    val name: String,
    val active: Boolean,
    val activeValue: Int
) : Filter, Parcelable {

    override val output: List<FilterOutput>
        get() = listOf(FilterOutput(name, activeValue.toString()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(activeValue)
    }

    override fun describeContents() = 0

    companion object {
        const val DEFAULT_VALUE = "0"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Discounts> {
            override fun createFromParcel(parcel: Parcel) = Discounts(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<Discounts>(size)
        }
    }
}
