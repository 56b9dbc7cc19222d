/*
 * Wraps a cancellation form that may be absent, together with the error fields required by Result,
 * and makes the whole result Parcelable. The form is annotated with the path
 * content::form::fields. The parcel holds a form presence flag, the form itself only when the flag
 * is set, then hasErrors as 1 or 0, then the three nullable error strings.
 */
package com.teldevo.data.models.orders

import android.os.Parcel
import android.os.Parcelable
import annotations.RuntimeLabel as JsonPath

data class OrderCancellationFormResult(
    @JsonPath("content::form::fields") val form: OrderCancellationForm?,
    override val hasErrors: Boolean,
    override val errorCode: String?,
    override val errorLabel: String?,
    override val errorMessage: String?
) : Result(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The flag is needed because the form's writer cannot write null; a flag of 0 means no
            // form bytes follow.
            if (form == null) {
                writeInt(0)
            } else {
                writeInt(1)
                form.writeToParcel(out, flags)
            }
            writeInt(if (hasErrors) 1 else 0)
            writeString(errorCode)
            writeString(errorLabel)
            writeString(errorMessage)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderCancellationFormResult> =
            object : Parcelable.Creator<OrderCancellationFormResult> {
                // Kotlin evaluates constructor arguments left to right, so the form, the hasErrors
                // flag and the three strings are read in the order they were written.
                override fun createFromParcel(parcel: Parcel): OrderCancellationFormResult {
                    val hasFormValue = parcel.readInt()
                    val hasForm = hasFormValue != 0
                    return OrderCancellationFormResult(
                        if (hasForm) OrderCancellationForm.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OrderCancellationFormResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
