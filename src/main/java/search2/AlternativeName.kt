/*
 * Wraps an alternative's identifier string in a parcelable value type whose equality depends only
 * on that string. It also offers ready-made instances for known identifiers.
 */
package search2

import android.os.Parcel
import android.os.Parcelable

class AlternativeName(val value: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlternativeName> {
        override fun createFromParcel(parcel: Parcel): AlternativeName =
            AlternativeName(parcel.readString()!!)

        override fun newArray(size: Int): Array<AlternativeName?> = arrayOfNulls(size)

        /**
         * These constants compare equal to any AlternativeName built from the same string, such as
         * one that toAlternativeData creates from JSON, so they can be checked against fetched
         * data.
         */
        val amenitiesFilter = AlternativeName("amenities_filter")
        val closerNearby = AlternativeName("closer_nearby")
        val furtherNearby = AlternativeName("further_nearby")
        val fallbackDates = AlternativeName("fallback_dates")
        val closestDates = AlternativeName("closest_dates")
        val priceRange = AlternativeName("price_range")
        val accommodationTypeFilter = AlternativeName("accommodation_type_filter")
        val alternativeLocation = AlternativeName("alternative_location")
        val dordaTix = AlternativeName("free_cancellation")
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlternativeName) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = "AlternativeName(value=$value)"

    /**
     * Only the string is written, and readString()!! in createFromParcel expects it back non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
