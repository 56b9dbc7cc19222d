/*
 * Represents an opening conversation message whose suggestions are fixed to CAN_BRING_DOG then
 * HOW_MANY_BEDS intro choices. The parcel holds only id, timestamp and status, in that order.
 * IntroMessageCreator passes them back through the constructor, which rebuilds the two suggestions
 * with default ids.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.time.Clock

data class IntroMessage(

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
        IntroSuggestion(type = IntroType.CAN_BRING_DOG),
        IntroSuggestion(type = IntroType.HOW_MANY_BEDS),
    )

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SupportConversationIntroMessage(" +
                "id=$id, " +
                "timeStampMs=$timestampMs, " +
                "status=$status" +
                ")"
    }

    /**
     * Suggestions are not written. As a body property, they also stay out of data class equals,
     * hashCode and copy.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timestampMs)
        status.writeToParcel(out, flags)
    }

    private class IntroMessageCreator : Parcelable.Creator<IntroMessage> {
        override fun createFromParcel(parcel: Parcel): IntroMessage {
            // Reads in the same order as writeToParcel; a null id or status fails requireNotNull.
            return IntroMessage(
                id = requireNotNull(parcel.readString()),
                timestampMs = parcel.readLong(),
                status = requireNotNull(MessageStatus.CREATOR.createFromParcel(parcel)),
            )
        }

        override fun newArray(size: Int): Array<IntroMessage?> {
            return arrayOfNulls(size)
        }
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroMessage> = IntroMessageCreator()
    }
}
