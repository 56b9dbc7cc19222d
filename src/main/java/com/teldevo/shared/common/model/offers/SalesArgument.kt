/*
 * Models one sales argument that Gson fills from the "props", "slot" and "type" keys, and that can
 * be written to and read back from a Parcel. The display getters read through the nullable
 * properties, so each returns null when properties is absent. The slot integer is read digit by
 * digit as placement flags, and the type name maps to an enum that carries a priority. Writing and
 * reading the parcel must keep the same order: a presence int, the four property strings, the
 * slot, then the type name.
 */
package com.teldevo.shared.common.model.offers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SalesArgument(
    @SerializedName("props")
    private val properties: Properties?,
    @SerializedName("slot")
    private val slot: Int,
    @SerializedName("type")
    val typeName: String?,
) : Parcelable {

    /** A label made in the app rather than sent by the server (no slot), e.g. the details card's distance labels. */
    constructor(title: String?, icon: String?, type: String?, tooltip: String? = null) :
        this(Properties(icon, title, tooltip, null), 0, type)

    val label: String?
        get() = properties?.label

    val tootTipText: String?
        get() = properties?.tooltip

    val iconName: String?
        get() = properties?.icon

    val highLightText: String?
        get() = properties?.propertyHighlightText

    val type: SalesArgumentType
        get() = SalesArgumentType.fromTypeName(typeName)

    // The slot encodes placement flags as decimal digits.
    fun isHighlight(): Boolean {
        // Tests the eighth digit from the right. For example, slot 10_000_000 gives 1 % 10 = 1, so
        // the result is true, while 9_999_999 gives 0.
        return slot / 10_000_000 % 10 > 0
    }

    fun isForApp(): Boolean {
        // Tests the fifth digit from the right. For example, slot 10_000 gives 1, so the result is
        // true; slot 0 from the secondary constructor makes both flags false.
        return slot / 10_000 % 10 > 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker comes before properties so the reader knows whether four strings follow.
        if (properties == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            properties.writeToParcel(out, flags)
        }
        out.writeInt(slot)
        out.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class SalesArgumentType(val typeName: String, val priority: Int) {
        INSTANT_CONFIRMATION("instantConfirmation", 1020),
        VALUE_FOR_MONEY("valueForMoney", 1010),
        FREE_CANCELLATION("free_cancellation", 1000),
        AGRITURISMO("agriturismo", 990),
        HIGH_DEMAND("highDemand", 980),
        UNIQUE_AMENITY("uniqueAmenity", 970),
        UNKNOWN("unknown", 950);

        companion object {
            fun fromTypeName(typeName: String?): SalesArgumentType {
                // The match is exact and case-sensitive; null or an unlisted name falls back to
                // UNKNOWN, the lowest priority.
                return values().firstOrNull { it.typeName == typeName } ?: UNKNOWN
            }
        }
    }

    data class Properties(
        val icon: String?,
        val label: String?,
        val tooltip: String?,
        val propertyHighlightText: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This field order must match the four readString calls in createFromParcel.
            out.writeString(icon)
            out.writeString(label)
            out.writeString(tooltip)
            out.writeString(propertyHighlightText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Properties?> =
                object : Parcelable.Creator<Properties?> {
                    override fun createFromParcel(parcel: Parcel): Properties {
                        return Properties(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Properties?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    companion object {
        const val MAX_VISIBLE_COUNT: Int = 2

        @JvmField
        val CREATOR: Parcelable.Creator<SalesArgument?> =
            object : Parcelable.Creator<SalesArgument?> {
                override fun createFromParcel(parcel: Parcel): SalesArgument {
                    // Values are read in write order, and the presence int is consumed first,
                    // inside the first argument.
                    return SalesArgument(
                        if (parcel.readInt() == 0) null else Properties.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SalesArgument?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
