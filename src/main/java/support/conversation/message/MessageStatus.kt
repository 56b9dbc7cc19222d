/*
 * Enumerates message states, each tied to a numeric code that fromValue maps back to its constant.
 * Parceling uses the constant name instead of the code.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable

enum class MessageStatus(val value: Long) : Parcelable {

    //
    // Values
    //

    UNSENT(0),
    IN_PROGRESS(1),
    SUCCESS(2),
    FAILURE(3),

    ;

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name, not the numeric value, goes into the parcel, so the creator uses valueOf.
        out.writeString(name)
    }

    //
    // Companion
    //

    companion object {

        //
        // Public
        //

        fun fromValue(value: Long): MessageStatus? {
            // Returns null for a code outside 0 through 3, for example 4 or -1.
            return entries.firstOrNull { it.value == value }
        }

        //
        // Parcelable
        //

        @JvmField
        val CREATOR: Parcelable.Creator<MessageStatus> = MessageStatusCreator()

        private class MessageStatusCreator : Parcelable.Creator<MessageStatus> {
            override fun createFromParcel(parcel: Parcel): MessageStatus {
                // Null or unmatched names throw IllegalArgumentException.
                return valueOf(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<MessageStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
