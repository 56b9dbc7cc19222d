/*
 * Holds one integration's consent state and writes it to a Parcel field by field, with
 * ConsentItemCreator reading the fields back in the same order. The enum fields use their own
 * writeToParcel and CREATOR, and the nullable timestamp is sent as a presence flag followed by the
 * value.
 */
package consent

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class ConsentItem(
    val integration: ConsentIntegration,
    val group: ConsentGroup,
    val status: ConsentStatus,
    val defaultStatus: ConsentStatus,
    val isReadOnly: Boolean,
    val timestampInMs: Long?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because a Parcel carries no field
     * names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        integration.writeToParcel(out, flags)
        group.writeToParcel(out, flags)
        status.writeToParcel(out, flags)
        defaultStatus.writeToParcel(out, flags)
        out.writeInt(isReadOnly.asInt())

        // A 0/1 flag comes before the long: null writes only 0, while 1000 writes 1 and then 1000.
        if (timestampInMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timestampInMs)
        }
    }

    private fun Boolean.asInt(): Int = if (this) 1 else 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentItem> = ConsentItemCreator()

        class ConsentItemCreator : Parcelable.Creator<ConsentItem> {
            override fun createFromParcel(parcel: Parcel) = ConsentItem(
                integration = ConsentIntegration.CREATOR.createFromParcel(parcel),
                group = ConsentGroup.CREATOR.createFromParcel(parcel),
                status = ConsentStatus.CREATOR.createFromParcel(parcel),
                defaultStatus = ConsentStatus.CREATOR.createFromParcel(parcel),
                isReadOnly = parcel.readInt().asBoolean(),
                timestampInMs = if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ConsentItem>(size)

            private fun Int.asBoolean(): Boolean = this != 0
        }
    }
}
