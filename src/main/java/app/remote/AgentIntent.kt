/*
 * Lists the chat events a support-agent connection can report, each with its wire string in value,
 * and lets each constant travel in a Parcel by its constant name.
 */
package app.remote

import android.os.Parcel
import android.os.Parcelable

enum class AgentIntent(val value: String): Parcelable {
    AGENT_DISCONNECTED("agent_disconnected"),
    CHAT_ENDED("chat_ended"),
    CHAT_ACTIVE("chat_active"),
    MESSAGE("message"),
    CHAT_REQUEST_FAILED("chat_request_failed"),
    CHAT_REQUEST_SUCCESS("chat_request_success"),
    CHAT_TRANSFERRED("chat_transferred"),
    CONNECTION_LOST("connection_lost"),
    QUEUE_UPDATED("queue_updated");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name rather than value, so reading uses valueOf, and an unknown name
        // throws IllegalArgumentException.
        out.writeString(this.name)
    }

    object AgentIntentCreator : Parcelable.Creator<AgentIntent> {
        override fun createFromParcel(parcel: Parcel) = parcel.readString().let {
            AgentIntent.valueOf(it!!)
        }

        override fun newArray(size: Int): Array<AgentIntent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentIntent> = AgentIntentCreator
    }
}
