/*
 * A single labelled entry in an info group with an optional icon string, sent through a Parcel as
 * label then icon.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsInfoGroupItem (
        val label: String,
        val icon: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsInfoGroupItem) return false

        if (label != other.label) return false
        if (icon != other.icon) return false

        return true
    }

    /**
     * Example: with icon null the hash is label.hashCode() * 31, since a null icon adds 0.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferDetailsInfoGroupItem(label=$label, icon=$icon)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        // writeString accepts a null icon, so no presence marker is needed.
        out.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferDetailsInfoGroupItem> {
            override fun createFromParcel(parcel: Parcel): OfferDetailsInfoGroupItem {
                // label must be non-null, so !! throws if the parcel stores null for it; icon may
                // come back null.
                return OfferDetailsInfoGroupItem(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<OfferDetailsInfoGroupItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
