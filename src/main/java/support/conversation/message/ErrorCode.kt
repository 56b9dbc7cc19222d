/*
 * Lists the error kinds a conversation message can carry, each paired with a string key that
 * fromValue maps back to its constant. Parceling writes the constant name instead, so the creator
 * rebuilds the constant with valueOf.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable

enum class ErrorCode(val value: String) : Parcelable {

    //
    // Values
    //

    GENERIC("error_generic"),
    LIVE_AGENT_CONNECTION_LOST("error_live_agent_connection_lost"),
    AI_API_ERROR("error_ai_api_error"),

    ;

    //
    // Overrides
    //

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name, not value, so renaming a constant stops older parcels from reading
        // back.
        out.writeString(name)
    }

    //
    // Companion
    //

    companion object {

        //
        // Public
        //

        fun fromValue(value: String): ErrorCode? {
            // Scans every entry in order; an unknown or differently cased key returns null instead
            // of throwing.
            return entries.firstOrNull { it.value == value }
        }

        //
        // Parcelable
        //

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorCode> = ErrorCodeCreator()

        private class ErrorCodeCreator : Parcelable.Creator<ErrorCode> {
            override fun createFromParcel(parcel: Parcel): ErrorCode {
                // A null string fails requireNotNull and a name with no matching constant makes
                // valueOf throw, both with IllegalArgumentException.
                return valueOf(requireNotNull(parcel.readString()))
            }

            override fun newArray(size: Int): Array<ErrorCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
