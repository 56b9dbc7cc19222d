/*
 * Holds the outcome of an order cancellation, a nullable saved flag plus the error fields it
 * overrides from Result, and lets it travel in an Android Parcel. writeToParcel and CREATOR must
 * agree on one order: saved marker, optional saved value, error flag, then the three error
 * strings.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel as JsonPath

data class OrderCancellationResult(
    @JsonPath("content::saved")
    val isSaved: Boolean?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Boolean becomes a presence int followed by the value only when present, so
        // null writes 0 alone and true writes 1 then 1.
        if (isSaved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSaved) 1 else 0)
        }
        out.writeInt(if (hasErrors) 1 else 0)
        out.writeString(errorCode)
        out.writeString(errorLabel)
        out.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCancellationResult> {
            // Named arguments here are evaluated in the order written, which matches the write
            // order, so the first int decides whether a second is read for isSaved.
            override fun createFromParcel(parcel: Parcel) = OrderCancellationResult(
                isSaved = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasErrors = parcel.readInt() != 0,
                errorCode = parcel.readString(),
                errorLabel = parcel.readString(),
                errorMessage = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderCancellationResult>(size)
        }
    }
}
