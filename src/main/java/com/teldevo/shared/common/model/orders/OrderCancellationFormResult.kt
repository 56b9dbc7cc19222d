/*
 * Holds an order cancellation form, or null, together with the error fields inherited from Result,
 * and turns them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, because a Parcel is read back strictly in sequence.
 */
package com.teldevo.shared.common.model.orders

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel
import com.teldevo.shared.common.model.Result

data class OrderCancellationFormResult(
    /**
     * The field list of the order cancellation form.
     */
    @field:RuntimeLabel("content::form::fields")
    val form: OrderCancellationForm?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int marks whether the form is present. 0 means null, and nothing more is
        // written for it. 1 is followed by the form's own parcel data.
        if (form == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            form.writeToParcel(dest, flags)
        }
        // The Boolean is stored as the int 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt((if (hasErrors) 1 else 0))
        dest.writeString(errorCode)
        dest.writeString(errorLabel)
        dest.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<OrderCancellationFormResult> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
         * would shift every later read onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): OrderCancellationFormResult {
            return OrderCancellationFormResult(
                form = if (parcel.readInt() == 0) null else parcelableCreator<OrderCancellationForm>().createFromParcel(parcel),
                hasErrors = parcel.readInt() != 0,
                errorCode = parcel.readString(),
                errorLabel = parcel.readString(),
                errorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderCancellationFormResult>(size)
    }
}
