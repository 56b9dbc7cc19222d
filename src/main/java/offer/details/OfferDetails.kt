/*
 * Holds the full details of one offer, identified by niceId, and lets Android carry it between
 * components as a Parcelable. Equality and hashing cover every field, so two instances built from
 * the same data compare equal and hash alike. writeToParcel and CREATOR.createFromParcel form a
 * pair: the reader consumes values in exactly the order the writer emits them, using 0/1 markers
 * for nullable nested objects and a count prefix for each list. Adding or reordering a field means
 * changing both methods together.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable
import app.data2.TimeRange

class OfferDetails (
    val niceId: String,
    val owner: OfferDetailsOwner?,
    val propertyAddress: String?,
    val checkIn: TimeRange?,
    val checkOut: TimeRange?,
    val description: OfferDetailsDescription?,
    val policies: List<OfferDetailsPolicy>,
    val rooms: List<OfferDetailsRoom>,
    val infoGroups: List<OfferDetailsInfoGroup>
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetails) return false

        if (niceId != other.niceId) return false
        if (owner != other.owner) return false
        if (propertyAddress != other.propertyAddress) return false
        if (checkIn != other.checkIn) return false
        if (checkOut != other.checkOut) return false
        if (description != other.description) return false
        if (policies != other.policies) return false
        if (rooms != other.rooms) return false
        if (infoGroups != other.infoGroups) return false

        return true
    }

    /**
     * Folds each field in with the usual multiply-by-31 step, a null field adding 0; it agrees
     * with equals because both use the same nine fields.
     */
    override fun hashCode(): Int {
        var result = niceId.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (propertyAddress?.hashCode() ?: 0)
        result = 31 * result + (checkIn?.hashCode() ?: 0)
        result = 31 * result + (checkOut?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + policies.hashCode()
        result = 31 * result + rooms.hashCode()
        result = 31 * result + infoGroups.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferDetails(niceId=$niceId, owner=$owner, propertyAddress=$propertyAddress, checkIn=$checkIn, checkOut=$checkOut, description=$description, policies=$policies, rooms=$rooms, infoGroups=$infoGroups)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(niceId)
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner.writeToParcel(out, flags)
        }
        // No marker here: writeString itself accepts null and readString returns null for it,
        // which the read of propertyAddress relies on.
        out.writeString(propertyAddress)
        if (checkIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            checkIn.writeToParcel(out, flags)
        }
        if (checkOut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            checkOut.writeToParcel(out, flags)
        }
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        // Each list is written as its size followed by its elements, e.g. two policies write 2,
        // then policy one, then policy two.
        out.writeInt(policies.size)
        policies.forEach { it.writeToParcel(out, flags) }
        out.writeInt(rooms.size)
        rooms.forEach { it.writeToParcel(out, flags) }
        out.writeInt(infoGroups.size)
        infoGroups.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetails> = object : Parcelable.Creator<OfferDetails> {
            override fun createFromParcel(parcel: Parcel): OfferDetails {
                // The !! throws if the parcel holds null here, matching the non-null niceId the
                // writer stores.
                val niceId = parcel.readString()!!
                // A 0 marker means the writer stored nothing more for owner, so nothing more is
                // read; otherwise the nested creator consumes exactly what owner wrote.
                val owner = if (parcel.readInt() == 0) null else OfferDetailsOwner.CREATOR.createFromParcel(parcel)
                val propertyAddress = parcel.readString()
                val checkIn = if (parcel.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(parcel)
                val checkOut = if (parcel.readInt() == 0) null else TimeRange.CREATOR.createFromParcel(parcel)
                val description = if (parcel.readInt() == 0) null else OfferDetailsDescription.CREATOR.createFromParcel(parcel)
                // List(n) calls the creator n times in order, reading back the count-prefixed
                // block written for policies.
                val policies = List(parcel.readInt()) { OfferDetailsPolicy.CREATOR.createFromParcel(parcel) }
                val rooms = List(parcel.readInt()) { OfferDetailsRoom.CREATOR.createFromParcel(parcel) }
                val infoGroups = List(parcel.readInt()) { OfferDetailsInfoGroup.CREATOR.createFromParcel(parcel) }
                return OfferDetails(niceId, owner, propertyAddress, checkIn, checkOut, description, policies, rooms, infoGroups)
            }

            override fun newArray(size: Int): Array<OfferDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
