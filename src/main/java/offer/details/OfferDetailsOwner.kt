/*
 * Pairs optional owner info and owner legal data and carries both through a Parcel, each preceded
 * by a 0 or 1 marker that says whether it is present. Equality and hashing use both parts.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsOwner(
    val info: OfferDetailsOwnerInfo?,
    val legal: OfferDetailsOwnerLegal?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsOwner) return false

        if (info != other.info) return false
        if (legal != other.legal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info?.hashCode() ?: 0
        result = 31 * result + (legal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDetailsOwner(info=$info, legal=$legal)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: info null and legal present writes 0, then 1, then the legal object's own data.
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            info.writeToParcel(out, flags)
        }
        if (legal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            legal.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsOwner> = object : Parcelable.Creator<OfferDetailsOwner> {
            override fun createFromParcel(parcel: Parcel): OfferDetailsOwner {
                // Arguments are evaluated left to right, so the first marker read belongs to info
                // and the second to legal, matching the write order; a 0 skips the nested creator
                // so no further bytes are consumed.
                return OfferDetailsOwner(
                        if (parcel.readInt() == 0) { null } else { OfferDetailsOwnerInfo.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) { null } else { OfferDetailsOwnerLegal.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<OfferDetailsOwner?> {
                return arrayOfNulls(size)
            }

        }
    }
}
