/*
 * Describes a cancellation form as three Gson-mapped, Parcelable parts: a reason picker, a message
 * field and a submit button. Annotated fields read JSON keys that differ from the property names,
 * such as "fieldName" into name. The two var properties can change after parsing and keep their
 * values when the form is parcelled.
 */
package com.teldevo.shared.common.model.orders

import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCancellationForm(
    @field:c_2("reason")
    val reasonSelection: ReasonSelection,
    @field:c_2("submitButton")
    val submitButton: SubmitButton,
    @field:c_2("message")
    val messageInput: MessageInput,
) : Parcelable {

    /**
     * selectedOptionIndex has no SerializedName, so Gson matches it by its own name; nothing here
     * keeps it within the bounds of options.
     */
    @Parcelize
    data class ReasonSelection(
        @field:c_2("fieldName")
        val name: String,
        @field:c_2("fieldLabel")
        val label: String,
        @field:c_2("isRequired")
        val isRequired: Boolean,
        @field:c_2("isDisabled")
        val isDisabled: Boolean,
        @field:c_2("options")
        val options: List<Option>,
        var selectedOptionIndex: Int?,
    ) : Parcelable {

        @Parcelize
        data class Option(
            @field:c_2("label")
            val label: String,
            @field:c_2("value")
            val value: String,
        ) : Parcelable

    }

    /**
     * maxLength is read from "maxFieldLength" but is not enforced against value here.
     */
    @Parcelize
    data class MessageInput(
        @field:c_2("fieldName")
        val name: String,
        @field:c_2("fieldLabel")
        val label: String,
        @field:c_2("isRequired")
        val isRequired: Boolean,
        @field:c_2("isDisabled")
        val isDisabled: Boolean,
        @field:c_2("maxFieldLength")
        val maxLength: Int,
        @field:c_2("fieldValue")
        var value: String?,
    ) : Parcelable

    /**
     * Shares the name, label and two flag fields of the inputs but holds no value.
     */
    @Parcelize
    data class SubmitButton(
        @field:c_2("fieldName")
        val name: String,
        @field:c_2("fieldLabel")
        val label: String,
        @field:c_2("isRequired")
        val isRequired: Boolean,
        @field:c_2("isDisabled")
        val isDisabled: Boolean,
    ) : Parcelable

}
