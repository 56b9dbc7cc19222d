/*
 * Wraps an optional Order together with the error fields inherited from Result, and makes the
 * whole thing parcelable. writeToParcel writes an int presence flag, then the order's own parcel
 * data only when the order exists, then the error flag and three error strings. Creator reads them
 * back in that same sequence and hands the order part to Order.CREATOR.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.teldevo.shared.common.model.Result

data class OrderResult(
    @field:RuntimeLabel("content::order") val order: Order?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag for the nullable order, followed by the order itself
        order?.let {
            // The order's data sits inline between the flag and the error fields, so Order's write
            // and read must consume the same values, or every field after it is misread.
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // The boolean travels as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (hasErrors) 1 else 0)
        dest.writeString(errorCode)
        dest.writeString(errorLabel)
        dest.writeString(errorMessage)
    }

    class Creator : Parcelable.Creator<OrderResult> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // A flag of 0 yields a null order with nothing more read for it, while any other flag
            // value reads a full Order from the parcel.
            OrderResult(
                order = if (readInt() == 0) {
                    null
                } else {
                    Order.CREATOR.createFromParcel(parcel)
                },
                hasErrors = readInt() != 0,
                errorCode = readString(),
                errorLabel = readString(),
                errorMessage = readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderResult> = Creator()
    }
}
