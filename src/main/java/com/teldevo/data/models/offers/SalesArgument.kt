/*
 * Holds a Gson-parsed selling point read from the JSON keys props, slot and type. It exposes the
 * icon and label of the nested Properties, which may be absent, and derives an app flag from the
 * slot number. For Parcel transport, a presence flag is written before the optional Properties so
 * the reader knows whether to read them.
 */
package com.teldevo.data.models.offers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SalesArgument(
    @SerializedName("props") private val properties: Properties?,
    @SerializedName("slot") private val slot: Int,
    @SerializedName("type") val type: String?
) : Parcelable {

    /**
     * Both getters return null when the props object was absent or when it lacked that field.
     */
    val iconName: String?
        get() = properties?.icon

    val label: String?
        get() = properties?.label

    /**
     * For example, slot 12345 gives 12345 / 10000 = 1, then 1 % 10 = 1, so true. Slot 2345 gives
     * 0, so false. A negative slot yields a non-positive digit, so false.
     */
    fun isForApp(): Boolean {
        // The fifth decimal digit of the slot marks arguments meant for the app
        return ((slot / 10_000) % 10) > 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0 or 1 flag tells createFromParcel whether Properties data follows.
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            properties.writeToParcel(out, flags)
        }
        out.writeInt(slot)
        out.writeString(type)
    }

    data class Properties(
        val icon: String?,
        val label: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(icon)
            out.writeString(label)
        }

        companion object CREATOR : Parcelable.Creator<Properties> {
            override fun createFromParcel(parcel: Parcel): Properties {
                return Properties(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Properties?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SalesArgument> {
        override fun createFromParcel(parcel: Parcel): SalesArgument {
            return SalesArgument(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Properties.createFromParcel(parcel)
                },
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SalesArgument?> {
            return arrayOfNulls(size)
        }
    }
}
