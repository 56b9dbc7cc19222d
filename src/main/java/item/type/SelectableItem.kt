/*
 * Parcelable value that pairs an item kind with a position and a label; writeToParcel and the
 * creator must keep the same field order.
 */
package item.type

import android.os.Parcel
import android.os.Parcelable

class SelectableItem(
    val itemType: ItemType,
    val position: Int,
    val label: String
) : Parcelable {
    enum class ItemType {
        SPECIFIC, OTHER
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by enum name and restored with valueOf, so constant names must be the same when
        // writing and reading.
        dest.writeString(itemType.name)
        dest.writeInt(position)
        dest.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = SelectableItemCreator()
    }

    class SelectableItemCreator : Parcelable.Creator<SelectableItem> {
        /**
         * Named arguments are evaluated in the order written, which matches the write order: name,
         * position, label.
         */
        override fun createFromParcel(source: Parcel) =
            SelectableItem(
                itemType = ItemType.valueOf(source.readString()!!),
                position = source.readInt(),
                label = source.readString()!!
            )

        override fun newArray(size: Int): Array<SelectableItem?> = arrayOfNulls(size)
    }
}
