/*
 * Models one selectable feedback choice, an id plus a FeedbackType, and extends SupportMessage so
 * it can sit in a Message2 suggestions list. It parcels as the id string followed by the type
 * name, and FeedbackSuggestionCreator reads them back in that order.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator

data class FeedbackSuggestion(

    //
    // Properties
    //

    override val id: String = UuidGenerator.generate(),
    val type: FeedbackType,

    ) : SupportMessage() {

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SupportConversationFeedbackSuggestion(" +
                "id=$id, " +
                "type=$type" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Delegates to FeedbackType, which writes its constant name.
        type.writeToParcel(out, flags)
    }

    private class FeedbackSuggestionCreator : Parcelable.Creator<FeedbackSuggestion> {
        /**
         * The id must be read before the type. Swapping the order on either side would pass the id
         * string to FeedbackType.valueOf and throw.
         */
        override fun createFromParcel(parcel: Parcel): FeedbackSuggestion {
            return FeedbackSuggestion(
                id = requireNotNull(parcel.readString()),
                type = requireNotNull(FeedbackType.CREATOR.createFromParcel(parcel)),
            )
        }

        override fun newArray(size: Int): Array<FeedbackSuggestion?> {
            return arrayOfNulls(size)
        }
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackSuggestion> = FeedbackSuggestionCreator()
    }
}
