/*
 * Parcelable feedback text with an optional message id, written and then read in the same order:
 * text, then messageId.
 */
package prirara

import android.os.Parcel
import android.os.Parcelable

data class PriraRaFeedback(val text: String, val messageId: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(messageId)
    }

    companion object CREATOR : Parcelable.Creator<PriraRaFeedback> {
        override fun createFromParcel(parcel: Parcel): PriraRaFeedback {
            // text must be non-null in the parcel, or the !! throws.
            return PriraRaFeedback(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<PriraRaFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
