/*
 * Lists the filter kinds the free-text parser can return, and the enum itself is Parcelable; each
 * value is the JSON key that FreeTextFilterJson reads.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

@Suppress("SpellCheckingInspection")
enum class FilterType(val value: String) : Parcelable {
    BEDROOMS("bedrooms"),
    BATHROOMS("bathrooms"),
    MIN_PRICE_PER_NIGHT("minPricePerNight"),
    MAX_PRICE_PER_NIGHT("maxPricePerNight"),

    AMENITIES("amenities"),
    ACCOMMODATION_TYPES("accommodation_types"),

    FREE_CANCELLATION("free_cancellation"),
    INSTANT_BOOKING("instant_booking"),

    RATING("rating"),

    DISTANCE_TO_WATER("distance_to_water"),
    DISTANCE_TO_SKI("distance_to_ski"),
    DISTANCE_TO_CENTER("distance_to_center");

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name, not value, goes into the parcel, so renaming a constant changes the
        // parcel form while editing value does not.
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterType> {
        /**
         * A null string fails the !!, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): FilterType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out FilterType?> =
            arrayOfNulls(size)
    }
}
