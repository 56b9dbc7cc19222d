/*
 * Carries three optional text parts of an offer's description and passes them through a Parcel as
 * three strings in a fixed order. Equality and hashing use all three, with a null part counting as
 * 0 in the hash.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsDescription (
    val objectDescription: String?,
    val unitDescription: String?,
    val registrationNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsDescription) return false

        if (objectDescription != other.objectDescription) return false
        if (unitDescription != other.unitDescription) return false
        if (registrationNumber != other.registrationNumber) return false

        return true
    }

    /**
     * Example: with only registrationNumber set to r, the result is (0*31 + 0)*31 + r.hashCode(),
     * which is just r.hashCode().
     */
    override fun hashCode(): Int {
        var result = objectDescription?.hashCode() ?: 0
        result = 31 * result + (unitDescription?.hashCode() ?: 0)
        result = 31 * result + (registrationNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDetailsDescription(objectDescription=$objectDescription, unitDescription=$unitDescription, registrationNumber=$registrationNumber)"
    }

    /**
     * Null parts need no marker since writeString handles null; the order here must match the
     * reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(objectDescription)
        out.writeString(unitDescription)
        out.writeString(registrationNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsDescription> = object : Parcelable.Creator<OfferDetailsDescription> {
            override fun createFromParcel(parcel: Parcel): OfferDetailsDescription {
                // Kotlin evaluates arguments left to right, so the three reads fill the fields in
                // the order they were written.
                return OfferDetailsDescription(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<OfferDetailsDescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
