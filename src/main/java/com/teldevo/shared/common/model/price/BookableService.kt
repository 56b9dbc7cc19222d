/*
 * Models a bookable, priced service that may contain nested option services, read from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, since a Parcel holds no field
 * names. Nested options reuse the same pair recursively, so a tree of services is written
 * depth-first into one Parcel.
 */
package com.teldevo.shared.common.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson takes id from providerId, label from label or else name, maxAmount from maxUnits and
 * options from serviceOptions; other fields use their own names.
 */
data class BookableService(
        @SerializedName("providerId")
        val id: String?,
        @SerializedName(value = "label", alternate = ["name"])
        val label: String?,
        val amount: Int?,
        @SerializedName("maxUnits")
        val maxAmount: Int?,
        val price: String?,
        val unit: String?,
        val actionName: String?,
        val description: String?,
        val detailsLink: String?,
        @SerializedName("serviceOptions")
        val options: List<BookableService>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Nullable ints are written as a presence flag and then the value: amount 3 gives 1, 3 and
        // null gives only 0.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        if (maxAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxAmount)
        }
        dest.writeString(price)
        dest.writeString(unit)
        dest.writeString(actionName)
        dest.writeString(description)
        dest.writeString(detailsLink)
        // An empty options list writes 1 then count 0 and reads back as an empty list, so it stays
        // distinct from null.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            options.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<BookableService> {
        override fun createFromParcel(source: Parcel): BookableService {
            val id = source.readString()
            val label = source.readString()
            var amount: Int? = null
            if (source.readInt() != 0) {
                amount = source.readInt()
            }
            var maxAmount : Int? = null
            if (source.readInt() != 0) {
                maxAmount = source.readInt()
            }
            val price = source.readString()
            val unit = source.readString()
            val actionName = source.readString()
            val description = source.readString()
            val detailsLink = source.readString()
            var services: ArrayList<BookableService>? = null
            if (source.readInt() != 0) {
                val servicesCount = source.readInt()
                services = ArrayList(servicesCount)
                for (i in 0 until servicesCount) {
                    // Each child is read in place by the same creator, consuming exactly what its
                    // writeToParcel wrote before the next child starts.
                    services.add(BookableService.CREATOR.createFromParcel(source))
                }
            }
            return BookableService(id, label, amount, maxAmount, price, unit, actionName,
                    description, detailsLink, services)
        }

        override fun newArray(size: Int): Array<BookableService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BookableService> = Creator()
    }
}
