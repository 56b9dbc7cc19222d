package app.checkout.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Immutable data class describing a form field with validation, options, and values.
 */
@Parcelize
data class CheckoutFormField(
    val fieldName: FormFieldName,
    val isRequired: Boolean,
    val validationRule: String?,
    val options: List<FormFieldOption>,
    val activeOptionIndex: Int?,
    val label: String?,
    val value: String?,
) : Parcelable {
    /**
     * Empty companion so that factory extensions can be declared on it.
     */
    companion object
}
