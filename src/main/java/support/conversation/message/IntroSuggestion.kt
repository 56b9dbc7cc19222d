/*
 * Models one intro choice, an id plus an IntroType, as a SupportMessage that IntroMessage places
 * in its suggestions list. It parcels as the id string then the type name, and
 * IntroSuggestionCreator reads them back in that same order.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable
import app.data2.UuidGenerator

data class IntroSuggestion(

    //
    // Properties
    //

    override val id: String = UuidGenerator.generate(),
    val type: IntroType,

    ) : SupportMessage() {

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SupportConversationIntroSuggestion(" +
                "id=$id, " +
                "type=$type" +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // IntroType writes its constant name, so the parcel never holds the string key.
        type.writeToParcel(out, flags)
    }

    private class IntroSuggestionCreator : Parcelable.Creator<IntroSuggestion> {
        override fun createFromParcel(parcel: Parcel): IntroSuggestion {
            // A missing id or an unknown type name throws IllegalArgumentException instead of
            // producing a suggestion.
            return IntroSuggestion(
                id = requireNotNull(parcel.readString()),
                type = requireNotNull(IntroType.CREATOR.createFromParcel(parcel)),
            )
        }

        override fun newArray(size: Int): Array<IntroSuggestion?> {
            return arrayOfNulls(size)
        }
    }

    //
    // Companion
    //

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroSuggestion> = IntroSuggestionCreator()
    }
}
