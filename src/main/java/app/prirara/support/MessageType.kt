/*
 * Maps the server's type strings to enum constants and lets each constant travel through an
 * Android Parcel under its constant name.
 */
package app.prirara.support

import android.os.Parcel
import android.os.Parcelable

public enum class MessageType(
    private val code: Long,
    public val value: String,
) : Parcelable {
    ANSWER(0, "answer"),
    CHAT_ENDED(1, "chat_ended"),
    AGENT_FORM(2, "agent_form"),
    ERROR(3, "error"),
    ;

    public companion object {
        /**
         * Exact, case-sensitive match on value, not on the constant name; an unknown string gives
         * null.
         */
        public fun fromValue(value: String): MessageType? = entries.find { it.value == value }

        @JvmField
        public val CREATOR: Parcelable.Creator<MessageType> =
            object : Parcelable.Creator<MessageType> {
                // Reads back the name writeToParcel wrote; valueOf throws if no constant has that
                // name.
                override fun createFromParcel(parcel: Parcel): MessageType = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<MessageType?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
    }
}
