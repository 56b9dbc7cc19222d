/*
 * A Parcelable support message of a fixed type. By default it gets a generated id, the current
 * time, SUCCESS status and no suggestions. writeToParcel writes the id, timestamp, status,
 * suggestion count, each suggestion and then the type. CREATOR reads them back in exactly that
 * order, so any change to the fields must be made on both sides.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.time.Clock

internal data class SupportConversationStaticMessage(
    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = listOf(),
    val type: SupportMessageType
) : Message2() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timestampMs)
        status.writeToParcel(out, flags)
        // The count written first tells createFromParcel how many suggestions to read back; an
        // empty list writes just 0.
        out.writeInt(suggestions.size)
        suggestions.forEach { out.writeParcelable(it, flags) }
        type.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SupportConversationStaticMessage> {
        override fun createFromParcel(parcel: Parcel) = SupportConversationStaticMessage(
            parcel.readString()!!,
            parcel.readLong(),
            MessageStatus.CREATOR.createFromParcel(parcel),
            mutableListOf<SupportMessage>()
                .apply {
                    val count = parcel.readInt()
                    repeat(count) {
                        // This class's loader lets the parcel find SupportMessage subclasses, and
                        // a null entry fails the !! and throws.
                        val value =
                            parcel.readParcelable<SupportMessage>(SupportConversationStaticMessage::class.java.classLoader)!!
                        this.add(value)
                    }
                },
            SupportMessageType.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SupportConversationStaticMessage?> =
            Array(size) {
                null
            }
    }
}
