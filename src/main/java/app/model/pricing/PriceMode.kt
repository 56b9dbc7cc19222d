package app.model.pricing

import android.os.Parcel
import android.os.Parcelable

/**
 * Pricing mode of a price.
 */
enum class PriceMode(val value: String) : Parcelable {
    /** Price is calculated per night */
    PER_NIGHT("perNight"),
    /** Price is set as a total for the stay */
    TOTAL_PRICE("totalPrice");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, not [value]; createFromParcel reads it back with valueOf, so
        // renaming a constant changes what is written and read.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<PriceMode> {
            override fun createFromParcel(parcel: Parcel): PriceMode {
                // Throws if the parcel holds null or a name that is no constant.
                return valueOf(parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<PriceMode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
