/*
 * Holds a nullable saved flag and the Result error fields, and flattens them into a Parcel for
 * Android. The reader in CREATOR depends on the writer's exact int layout.
 */
package com.teldevo.shared.common.model.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.teldevo.shared.common.model.Result

data class OrderCancellationResult(
    /**
     * Whether the cancellation request was saved; null when absent.
     */
    @field:RuntimeLabel("content::saved")
    val isSaved: Boolean?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val saved = isSaved;
        // The nullable Boolean takes one or two ints. Null writes a single 0. Otherwise the inner
        // writeInt(1) runs while the argument is being evaluated, and then the outer call writes
        // the value. For example, false produces 1 then 0.
        dest.writeInt(if (saved == null) {
            0
        } else {
            dest.writeInt(1)
            if (saved) 1 else 0
        })
        dest.writeInt((if (hasErrors) 1 else 0))
        dest.writeString(errorCode)
        dest.writeString(errorLabel)
        dest.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<OrderCancellationResult> {
        override fun createFromParcel(parcel: Parcel): OrderCancellationResult {
            return OrderCancellationResult(
                isSaved = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasErrors = parcel.readInt() != 0,
                errorCode = parcel.readString(),
                errorLabel = parcel.readString(),
                errorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderCancellationResult>(size)
    }
}
