/*
 * Wraps a list of AgentMessage so it can travel in a Parcel. The size is written first, then each
 * message in order, and the creator rebuilds a list of exactly that size by reading the messages
 * back one by one.
 */
package app.remote

import android.os.Parcel
import android.os.Parcelable

internal data class PriraRaSupportAgentMessages(
    val messages: List<AgentMessage>,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(messages.size)
        messages.forEach { it.writeToParcel(out, flags) }
    }

    class SupportAgentMessagesCreator : Parcelable.Creator<PriraRaSupportAgentMessages> {
        override fun createFromParcel(parcel: Parcel): PriraRaSupportAgentMessages {
            val messages = MutableList(parcel.readInt()) {
                AgentMessage.CREATOR.createFromParcel(parcel)
            }
            return PriraRaSupportAgentMessages(messages)
        }

        override fun newArray(size: Int): Array<PriraRaSupportAgentMessages?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PriraRaSupportAgentMessages> = SupportAgentMessagesCreator()
    }
}
