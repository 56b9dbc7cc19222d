/*
 * Holds an id and its items, and writes its Parcelable form by hand: the id, then the item count,
 * then each item in order. The creator reads the same sequence back, so the two sides must change
 * together.
 */
package app.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class ConversationList(
    val id: String,
    val items: List<ConversationListItem>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationList> = ConversationListCreator()
    }

    class ConversationListCreator : Parcelable.Creator<ConversationList> {
        override fun createFromParcel(parcel: Parcel): ConversationList {
            // The !! throws if the parcel holds a null id.
            val id = parcel.readString()!!
            val itemsCount = parcel.readInt()
            // Reads exactly itemsCount items, so a count of 0 gives an empty list.
            val items = (0 until itemsCount).map { ConversationListItem.CREATOR.createFromParcel(parcel) }
            return ConversationList(id, items)
        }

        override fun newArray(size: Int): Array<ConversationList?> = arrayOfNulls(size)
    }
}
