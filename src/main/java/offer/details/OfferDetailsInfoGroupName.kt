/*
 * Wraps the string that names an info group, with equality and hashing based only on that string,
 * so a parsed name equals a companion constant whenever the strings match. The companion also
 * holds the Parcelable creator and a fixed set of named instances for callers to compare against.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsInfoGroupName (
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsInfoGroupName) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "OfferDetailsInfoGroupName(value=$value)"
    }

    /**
     * The whole parcel form is one string; createFromParcel reads it back and throws on null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsInfoGroupName> = object : Parcelable.Creator<OfferDetailsInfoGroupName> {
            override fun createFromParcel(parcel: Parcel): OfferDetailsInfoGroupName {
                return OfferDetailsInfoGroupName(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OfferDetailsInfoGroupName?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These constants are ordinary instances; the parser builds names from any string, so a
         * group may carry a name that matches none of them.
         */
        val overview: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("overview")
        val amenities: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("amenities")
        val surroundings: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("surroundings")
        val outsideArea: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("outsidAria")
        val compositionOfRooms: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("compositionOfRooms")
        val houseInfo: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("houseInfo")
        val freeTimeActivities: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("freeTimeActivities")
        val covidAmenities: OfferDetailsInfoGroupName = OfferDetailsInfoGroupName("covidAmenities")
    }
}
