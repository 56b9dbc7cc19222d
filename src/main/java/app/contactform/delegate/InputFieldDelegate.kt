/*
 * Binds one editable text field of the contact form and reports each edit as a copied item
 * carrying the new value. populateField sets the hint, value, line count, required flag,
 * validation and input type from the item, and attaches the text listener after the value is
 * written. When only the value differs between two versions, getChangePayload returns that value
 * and rebindWithPayloads writes just the text instead of binding everything again.
 */
package app.contactform.delegate

import android.os.Build
import android.text.InputType
import android.view.inputmethod.EditorInfo
import app.context.callIfNotNull
import app.contactform.ContactFormLabelFormatter
import app.databinding3.InputFieldAltBinding
import app.delegates.BindingDelegate
import com.teldevo.shared.view.android.InputFieldView
import contactform.ContactLayouts
import contactform.FieldInput

class InputFieldDelegate(
    private val onFieldValueUpdated: (FieldInput.Input) -> Unit,
    private val decorator: ContactFormLabelFormatter
) : BindingDelegate<FieldInput.Input, InputFieldAltBinding>(), ContactFormItemComparator {

    override val layoutId: Int = ContactLayouts.contact_form_input_item

    // The new value is the payload when nothing but the field value changed.
    override fun getChangePayload(
        oldItem: FieldInput,
        newItem: FieldInput
    ): Any? {
        val valueChanged = oldItem.field.fieldValue != newItem.field.fieldValue
        // Example: old value "a", new "ab", all else equal, so the copy matches and "ab" is the
        // payload; if isRequired changed too, the copy differs and the result is null.
        val onlyValueChanged = oldItem.field.copy(fieldValue = newItem.field.fieldValue) == newItem.field
        return if (valueChanged && onlyValueChanged) newItem.field.fieldValue else null
    }

    override fun populateField(
        binding: InputFieldAltBinding,
        item: FieldInput.Input
    ) {
        with(binding.inputField) {
            imeOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                EditorInfo.IME_ACTION_NEXT
            } else {
                EditorInfo.IME_ACTION_DONE
            }
            setShouldUpdateEmptyValue(true)

            hint = decorator.getLabel(item.field, context)

            // The listener is detached while the stored value is written, so neither a listener
            // left from an earlier bound item nor the one attached below receives this write.
            setAfterTextChangeListener(null)
            setValue(item.field.fieldValue)
            isMultiLine = item.isMultiLine
            minLines = if (item.isMultiLine) 8 else 1
            setAfterTextChangeListener {
                updateFieldValue(item, it)
            }

            isRequired = item.field.isRequired
            item.field.validationRules.callIfNotNull { applyValidation(it as String) }
            if (item.field.fieldValue.isEmpty()) setEmptyState() else setFilledState()

            // Only "phone" and "email" set an input type; other names keep the type that
            // isMultiLine set above.
            when (item.field.fieldName) {
                "phone" -> InputType.TYPE_CLASS_PHONE
                "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> null
            }?.let(::setInputType)
        }
    }

    private fun InputFieldView.applyValidation(validationRules: String) {
        setValidationRule(validationRules)
        setValidateRegexOnFocusLoss(true)
    }

    private fun updateFieldValue(item: FieldInput.Input, value: String) {
        onFieldValueUpdated(item.copy(field = item.field.copy(fieldValue = value)))
    }

    override fun rebindWithPayloads(
        binding: InputFieldAltBinding,
        item: FieldInput.Input,
        payloads: List<Any>
    ) {
        // Only the first payload is checked: a string means just the value changed, so the text is
        // set silently; anything else, or no payload at all, runs the full populateField.
        if (payloads.firstOrNull() is String) {
            binding.inputField.setValueSilently(payloads.firstOrNull() as String)
        } else {
            populateField(binding, item)
        }
    }

    private companion object
}
