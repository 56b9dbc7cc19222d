/*
 * Lists the fixed kinds of support message, each paired with a string value. findByValue maps a
 * value back to its constant, or to null when none matches. Parceling writes the constant's name
 * rather than its value, and Creator restores the constant from that name.
 */
package support.conversation.message

import android.os.Parcel
import android.os.Parcelable

enum class SupportMessageType(
    val value: String) : Parcelable {

    THANK_YOU_FOR_FEEDBACK("static_thank_you_for_feedback"),
    THANK_YOU_FOR_FEEDBACK_WITH_HELP("static_thank_you_for_feedback_with_help"),
    CHAT_CLOSED("static_chat_closed"),
    FINDING_AGENT("static_finding_agent"),
    AGENT_AVAILABLE("static_agent_available"),
    AGENT_NOT_AVAILABLE("static_agent_not_available");

    companion object TypeLookup {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportMessageType> = Creator()

        fun findByValue(string: String) = values().find { it.value == string }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SupportMessageType> {
        override fun createFromParcel(parcel: Parcel): SupportMessageType {
            // valueOf throws IllegalArgumentException on a name that matches no constant.
            return SupportMessageType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SupportMessageType?> = Array(size) { null }
    }

}
