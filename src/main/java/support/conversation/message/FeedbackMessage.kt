/*
 * Represents a conversation message that always offers the same two feedback suggestions, YES then
 * NO. Only id, timestamp and status go into the parcel. The suggestion list is built in the class
 * body, so every new instance, including one rebuilt by FeedbackMessageCreator, makes its own two
 * suggestions with default ids.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.time.Clock

data class FeedbackMessage(

    //
    // Properties
    //

    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,

    ) : Message2() {

    //
    // Properties
    //

    override val suggestions: List<SupportMessage> = listOf(
        FeedbackSuggestion(
            type = FeedbackType.YES,
        ),
        FeedbackSuggestion(
            type = FeedbackType.NO,
        ),
    )

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Suggestions are left out of this text, unlike in ErrorMessage.
        return "SupportConversationFeedbackMessage(" +
                "id=$id, " +
                "timeStampMs=$timestampMs, " +
                "status=$status" +
                ")"
    }

    /**
     * Suggestions are not written. Because they are declared in the body, they are also outside
     * the data class equals, hashCode and copy, which use only constructor properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timestampMs)
        status.writeToParcel(out, flags)
    }

    private class FeedbackMessageCreator : Parcelable.Creator<FeedbackMessage> {
        override fun createFromParcel(parcel: Parcel): FeedbackMessage {
            // Reads in the same order as writeToParcel; a null id or status fails requireNotNull.
            return FeedbackMessage(
                id = requireNotNull(parcel.readString()),
                timestampMs = parcel.readLong(),
                status = requireNotNull(MessageStatus.CREATOR.createFromParcel(parcel)),
            )
        }

        override fun newArray(size: Int): Array<FeedbackMessage?> {
            return arrayOfNulls(size)
        }
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackMessage> = FeedbackMessageCreator()
    }
}
