/*
 * Describes an offer's price and stay details and parcels them field by field. Nullable Int,
 * Boolean and Double fields are written as a 0/1 presence flag followed by the value, with
 * booleans stored as 1 or 0. Dates go through writeSerializable and strings are written directly.
 * createFromParcel must read in exactly the order writeToParcel writes, or every later field
 * shifts.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName
import java.util.Date

data class Info(
    val arrival: Date?,
    val display: String?,
    val duration: Int?,
    @field:JsonFieldName("exact")
    val isExact: Boolean?,
    val dordaTixUntil: Date?,
    val mode: String?,
    val perNight: String?,
    val perNightInEur: String?,
    val total: String?,
    val usePriceNoTax: Boolean?,
    val rawPriceTotal: Double?,
    val currency: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(arrival)
        parcel.writeString(display)
        // A null duration writes only the 0 flag, while 5 writes 1 and then 5, so the reader knows
        // whether to consume a second int.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (isExact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExact) 1 else 0)
        }
        parcel.writeSerializable(dordaTixUntil)
        parcel.writeString(mode)
        parcel.writeString(perNight)
        parcel.writeString(perNightInEur)
        parcel.writeString(total)
        if (usePriceNoTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (usePriceNoTax) 1 else 0)
        }
        if (rawPriceTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rawPriceTotal)
        }
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
