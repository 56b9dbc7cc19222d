/*
 * Wraps an optional Order together with the error fields required by Result, and makes the whole
 * response Parcelable. The nullable order is written behind an int presence flag, followed by the
 * error flag and the three error strings, and CREATOR reads them back in exactly that order.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel as JsonPath

data class OrderResult(@JsonPath("content::order") val order: Order?,
                       override val hasErrors: Boolean,
                       override val errorCode: String?,
                       override val errorLabel: String?,
                       override val errorMessage: String?) : Result(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag (1 or 0) comes before the order so that the reader knows whether Order
        // data follows.
        order.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The boolean is stored as an int; on reading, any nonzero value becomes true.
        parcel.writeInt(if (hasErrors) 1 else 0)
        parcel.writeString(errorCode)
        parcel.writeString(errorLabel)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderResult> {
        override fun createFromParcel(parcel: Parcel): OrderResult {
            // Reads must follow the write order: the flag, then the order if the flag is nonzero,
            // then hasErrors, code, label and message.
            return OrderResult(
                    if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderResult?> {
            return arrayOfNulls(size)
        }
    }
}
