/*
 * Holds one entry of a conversation list, made of a conversation id and a creation time in
 * milliseconds, as a value that can cross Android Parcel boundaries. writeToParcel writes the id
 * through ConversationId's own writer and then the timestamp as a long. CREATOR reads them back in
 * that same order, so the two must be changed together. Equality and hashing use both fields.
 */
package app.chat.domain

import android.os.Parcel
import android.os.Parcelable
import app.conversation.model.ConversationId
import kotlinx.parcelize.parcelableCreator

class ConversationListItem(
    val conversationId: ConversationId,
    val creationTimestampInMs: Long
) : Parcelable {

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        conversationId.writeToParcel(this, flags)
        writeLong(creationTimestampInMs)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other is ConversationListItem -> {
            this.conversationId == other.conversationId
                && this.creationTimestampInMs == other.creationTimestampInMs
        }
        else -> false
    }

    /**
     * Combines both fields that equals compares, so equal items always hash alike.
     */
    override fun hashCode(): Int = 31 * conversationId.hashCode() + creationTimestampInMs.hashCode()

    override fun toString(): String {
        return "ConversationListItem(" +
            "conversationId=$conversationId, " +
            "creationTimestampInMs=$creationTimestampInMs" +
            ")"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationListItem> {
            override fun createFromParcel(parcel: Parcel) = ConversationListItem(
                parcelableCreator<ConversationId>().createFromParcel(parcel),
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<ConversationListItem>(size)
        }
    }
}
