/*
 * Carries the on/off state of the discounts search parameter and exposes it as "1" or "0". It
 * travels through a Parcel as a single int, which createFromParcel reads back.
 */
package app.discount

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DurationOptions

/**
 * Search parameter for the discounts filter
 */
class DiscountFilterValue(
    private val enabled: Boolean,
) : SearchParameterBase() {

    override val value: String
        get() = if (enabled) "1" else "0"

    /**
     * Builds a fresh descriptor on each read through the companion's createDescriptor, so every
     * instance reports the same name and type.
     */
    override val descriptor: SearchParameterDescriptor
        get() = createDescriptor()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DiscountFilterValue> {
        fun createDescriptor(): SearchParameterDescriptor {
            return SearchParameterDescriptor("discounts", SearchParameterType.SINGLE,
                DurationOptions)
        }

        /**
         * Any nonzero int restores enabled, matching the 1/0 written above.
         */
        override fun createFromParcel(parcel: Parcel): DiscountFilterValue {
            return DiscountFilterValue(enabled = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DiscountFilterValue?> {
            return arrayOfNulls(size)
        }
    }
}
