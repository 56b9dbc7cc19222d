/*
 * Models a titled, named group of info items for an offer and makes it Parcelable. The parcel
 * layout is title, then the name's own string, then an item count and each item, and
 * createFromParcel reads them back in that same order.
 */
package offer.details

import android.os.Parcel
import android.os.Parcelable

class OfferDetailsInfoGroup (
    val title: String,
    val name: OfferDetailsInfoGroupName,
    val items: List<OfferDetailsInfoGroupItem>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailsInfoGroup) return false

        if (title != other.title) return false
        if (name != other.name) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferDetailsInfoGroup(title=$title, name=$name, items=$items)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // name is non-null, so it is written without a null marker and the reader calls the name
        // creator directly.
        name.writeToParcel(out, flags)
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsInfoGroup> = object : Parcelable.Creator<OfferDetailsInfoGroup> {
            override fun createFromParcel(parcel: Parcel): OfferDetailsInfoGroup {
                // Throws if the parcel holds null here, since title is non-null.
                val title = parcel.readString()!!
                val name = OfferDetailsInfoGroupName.CREATOR.createFromParcel(parcel)
                // Reads the item count first, then that many items, e.g. a count of 3 consumes
                // three item entries.
                val items = List(parcel.readInt()) { OfferDetailsInfoGroupItem.CREATOR.createFromParcel(parcel) }
                return OfferDetailsInfoGroup(title, name, items)
            }

            override fun newArray(size: Int): Array<OfferDetailsInfoGroup?> {
                return arrayOfNulls(size)
            }

        }
    }
}
