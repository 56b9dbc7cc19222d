/*
 * Wraps a traveller-type string in a Parcelable value class that is parcelled as that single
 * string.
 */
package network

import android.os.Parcel
import android.os.Parcelable

data class ReviewItemTravellerType(
    val value: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItemTravellerType> = ReviewItemTravellerTypeCreator()

        /**
         * These are predefined instances. Because this is a data class, a parsed
         * ReviewItemTravellerType("solo") equals SOLO by value, so compare with == rather than by
         * identity.
         */
        val SOLO = ReviewItemTravellerType("solo")

        val COUPLE = ReviewItemTravellerType("couple")

        val FAMILY = ReviewItemTravellerType("family")

        val GROUP = ReviewItemTravellerType("group")
    }

    class ReviewItemTravellerTypeCreator : Parcelable.Creator<ReviewItemTravellerType> {

        override fun createFromParcel(parcel: Parcel): ReviewItemTravellerType {
            return ReviewItemTravellerType(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<ReviewItemTravellerType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }
}
