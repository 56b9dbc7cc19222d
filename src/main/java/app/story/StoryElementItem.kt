/*
 * Wraps a story element with its list position, its story id and an optional parent so it can be
 * shown as a chat item and passed through parcels. Its id comes from the data class hash, so equal
 * items share an id. Fields are written and read in one fixed order.
 */
package app.story

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.ChatItem
import app.chat.model.ChatItemType
import com.teldevo.shared.common.model.StoryElement

data class StoryElementItem(
    val storyElement: StoryElement,
    val position: Int,
    val storyId: String,
    val parentStoryElement: StoryElement? = null,
) : ChatItem, Parcelable {

    override val id: Long get() = hashCode().toLong()

    override val type: ChatItemType get() = ChatItemType.ofCode10()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(storyElement, flags)
        parcel.writeInt(position)
        parcel.writeString(storyId)
        parcel.writeParcelable(parentStoryElement, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryElementItem> {
        override fun createFromParcel(parcel: Parcel): StoryElementItem {
            // Reads in write order; the element and the story id are required, so a null for
            // either throws here, while the parent may be null.
            return StoryElementItem(
                parcel.readParcelable(StoryElementItem::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable(StoryElementItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<StoryElementItem?> {
            return arrayOfNulls(size)
        }
    }
}
