/*
 * Holds one support-chat event: its AgentIntent plus an optional agent name, message text, queue
 * position and wait estimate. It compares by all five fields and writes itself to a Parcel that
 * AgentMessageCreator reads back field by field in the same order. The companion CREATOR delegates
 * to that creator, so Android finds a creator under the expected name.
 */
package app.remote

import android.os.Parcel
import android.os.Parcelable

class AgentMessage(
    val intent: AgentIntent,
    val agentName: String?,
    val message: String?,
    val queuePosition: Long?,
    val estimatedWaitTime: Long?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Two messages are equal only when every field matches, with two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentMessage) return false

        if (intent != other.intent) return false
        if (agentName != other.agentName) return false
        if (message != other.message) return false
        if (queuePosition != other.queuePosition) return false
        if (estimatedWaitTime != other.estimatedWaitTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = intent.hashCode()
        result = 31 * result + (agentName?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (queuePosition.hashCode() ?: 0)
        result = 31 * result + (estimatedWaitTime.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriraRaSupportAgentMessage(intent=$intent, " +
                "agentName=$agentName, " +
                "message=$message, " +
                "queuePosition=$queuePosition, " +
                "estimatedWaitTime=$estimatedWaitTime)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The intent goes first as its name string, so createFromParcel must read it before any
        // other field.
        intent.writeToParcel(out, flags)
        out.writeString(agentName)
        out.writeString(message)
        // Each nullable Long gets a 0/1 presence int, followed by the long only when present; e.g.
        // queuePosition 3 and no wait time write 1, 3, 0.
        out.writeInt(if (queuePosition == null) 0 else 1)
        queuePosition?.let(out::writeLong)
        out.writeInt(if (estimatedWaitTime == null) 0 else 1)
        estimatedWaitTime?.let(out::writeLong)
    }

    object AgentMessageCreator : Parcelable.Creator<AgentMessage> {
        override fun createFromParcel(parcel: Parcel): AgentMessage {
            // Reads in the exact write order; a presence int of 0 skips the long entirely, keeping
            // later fields aligned.
            return AgentMessage(
                intent = AgentIntent.CREATOR.createFromParcel(parcel),
                agentName = parcel.readString(),
                message = parcel.readString(),
                queuePosition = if (parcel.readInt() == 0) null else parcel.readLong(),
                estimatedWaitTime = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AgentMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<AgentMessage> by AgentMessageCreator
}
