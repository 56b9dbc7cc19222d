/*
 * A Parcelable message typed by the user, holding its text in value. It starts as UNSENT, with a
 * generated id, the current time and no suggestions. writeToParcel emits the id, timestamp,
 * status, suggestion count, each suggestion and then the text. CREATOR reads the same sequence, so
 * both sides must change together.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.time.Clock

data class SupportConversationUserMessage(
    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.UNSENT,
    override val suggestions: List<SupportMessage> = listOf(),
    val value: String,
) : Message2() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timestampMs)
        status.writeToParcel(out, flags)
        // The count prefix tells the reader how many parcelables follow; an empty list writes just
        // 0.
        out.writeInt(suggestions.size)
        suggestions.forEach { out.writeParcelable(it, flags) }
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<SupportConversationUserMessage> {
        override fun createFromParcel(parcel: Parcel): SupportConversationUserMessage {
            return SupportConversationUserMessage(
                parcel.readString()!!,
                parcel.readLong(),
                MessageStatus.CREATOR.createFromParcel(parcel),
                mutableListOf<SupportMessage>()
                    .apply {
                        val count = parcel.readInt()
                        repeat(count) {
                            // Each suggestion is read with this class's loader, and a null entry
                            // throws at the !!.
                            val value =
                                parcel.readParcelable<SupportMessage>(SupportConversationUserMessage::class.java.classLoader)!!
                            this.add(value)
                        }
                    },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupportConversationUserMessage?> = Array(size) { null }
    }
}
