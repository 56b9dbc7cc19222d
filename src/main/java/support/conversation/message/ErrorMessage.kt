/*
 * Holds an error entry in a support conversation: free text plus an ErrorCode, along with the id,
 * timestamp, status and suggestions required by Message2. Unlike the intro and feedback messages,
 * its suggestions are a constructor field and are written into the parcel. writeToParcel and
 * ErrorMessageCreator must handle the fields in the same order, because a Parcel stores no field
 * names.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator
import app.time.Clock

data class ErrorMessage(

    //
    // Properties
    //

    override val id: String = UuidGenerator.generate(),
    override val timestampMs: Long = Clock.now(),
    override val status: MessageStatus = MessageStatus.SUCCESS,
    override val suggestions: List<SupportMessage> = emptyList(),
    val value: String,
    val code: ErrorCode = ErrorCode.GENERIC,

    ) : Message2() {

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SupportConversationErrorMessage(" +
                "id=$id, " +
                "timeStampMs=$timestampMs, " +
                "status=$status, " +
                "suggestions=$suggestions, " +
                "value=$value, " +
                "code=$code" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeLong(timestampMs)
        status.writeToParcel(out, flags)
        // The count goes first so the creator knows how many entries to read; with two suggestions
        // it writes 2, then each parcelable in turn.
        out.writeInt(suggestions.size)
        suggestions.forEach { suggestion ->
            out.writeParcelable(suggestion, flags)
        }
        out.writeString(value)
        code.writeToParcel(out, flags)
    }

    private class ErrorMessageCreator : Parcelable.Creator<ErrorMessage> {
        override fun createFromParcel(parcel: Parcel): ErrorMessage {
            return ErrorMessage(
                id = requireNotNull(parcel.readString()),
                timestampMs = parcel.readLong(),
                status = requireNotNull(MessageStatus.CREATOR.createFromParcel(parcel)),
                suggestions = List(parcel.readInt()) {
                    // readParcelable uses this class loader to find the concrete SupportMessage
                    // subclass, and a null entry fails requireNotNull instead of leaving a gap in
                    // the list.
                    requireNotNull(parcel.readParcelable(ErrorMessage::class.java.classLoader))
                },
                value = requireNotNull(parcel.readString()),
                code = requireNotNull(ErrorCode.CREATOR.createFromParcel(parcel)),
            )
        }

        override fun newArray(size: Int): Array<ErrorMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorMessage> = ErrorMessageCreator()
    }
}
