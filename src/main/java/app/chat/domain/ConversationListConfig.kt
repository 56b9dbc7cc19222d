/*
 * Pairs a list id with an optional Environment and writes its Parcelable form by hand. The
 * secondary constructor fixes the id to shared_conversation_list and defaults the mode to
 * PRODUCTION. Writing emits the id, then a 1 or 0 flag, then the mode only when it is present.
 */
package app.chat.domain

import android.os.Parcel
import android.os.Parcelable
import app.conversation.model.Environment
import kotlinx.parcelize.parcelableCreator

data class ConversationListConfig(
    val id: String,
    val mode: Environment?,
) : Parcelable {
    constructor(mode: Environment? = Environment.PRODUCTION) : this("shared_conversation_list", mode)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        mode?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationListConfig> = ConversationListConfigCreator()
    }

    class ConversationListConfigCreator : Parcelable.Creator<ConversationListConfig> {
        override fun createFromParcel(parcel: Parcel) =
            ConversationListConfig(
                id = parcel.readString()!!,
                mode = if (parcel.readInt() == 0) null else parcelableCreator<Environment>().createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<ConversationListConfig?> = arrayOfNulls(size)
    }
}
