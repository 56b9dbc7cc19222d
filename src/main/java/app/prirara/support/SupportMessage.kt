/*
 * Holds one support-chat reply and passes it through a Parcel. It writes the id, the type, the
 * message id and the text in that order, and reads them back in the same order.
 */
package app.prirara.support

import android.os.Parcel
import android.os.Parcelable

public data class SupportMessage(
    private val id: String,
    val type: MessageType,
    val messageId: String,
    val message: String,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SupportMessage> =
            object : Parcelable.Creator<SupportMessage> {
                // The read order must match writeToParcel. The type is read in the middle through
                // MessageType's own creator, so it consumes exactly the one string that type
                // wrote.
                override fun createFromParcel(parcel: Parcel): SupportMessage =
                    SupportMessage(
                        parcel.readString()!!,
                        MessageType.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<SupportMessage?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "PriraRaSupportAi(id=$id, type=$type, messageId=$messageId, message=$message)"

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(id)
        type.writeToParcel(out, flags)
        out.writeString(messageId)
        out.writeString(message)
    }
}
