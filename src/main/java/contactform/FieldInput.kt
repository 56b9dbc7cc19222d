/*
 * Models each server-described form field as one of five parcelable variants, so a list of form
 * items survives parcelling and can be handled with an exhaustive when.
 */
package contactform

import android.os.Parcelable

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse

import kotlinx.parcelize.Parcelize

sealed class FieldInput : Parcelable, ContactFormItem {
    abstract val field: ContactFormGetResponse.Field
    /**
     * Nullable, so a field may carry no subject id at all.
     */
    abstract val subjectId: Int?

    @Parcelize
    data class Input(
        override val field: ContactFormGetResponse.Field,
        val isMultiLine: Boolean,
        override val subjectId: Int?
    ) : FieldInput()

    @Parcelize
    data class CheckBox(
        override val field: ContactFormGetResponse.Field,
        override val subjectId: Int?
    ) : FieldInput()

    @Parcelize
    data class Radio(
        override val field: ContactFormGetResponse.Field,
        override val subjectId: Int?
    ) : FieldInput()

    @Parcelize
    data class DatePicker(
        override val field: ContactFormGetResponse.Field,
        override val subjectId: Int?
    ) : FieldInput()

    @Parcelize
    data class Select(
        override val field: ContactFormGetResponse.Field,
        override val subjectId: Int?
    ) : FieldInput()
}
