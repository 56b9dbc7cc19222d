/*
 * Binds a date picker field as a clickable input view. The stored value is parsed with
 * htgDateFormatter and then reformatted with formatter for display. An empty value is shown as an
 * empty string. A click calls onDatePickerClicked with no arguments, so this delegate never writes
 * a chosen date back to the item.
 */
package app.contactform.delegate

import app.delegates.BindingDelegate
import contactform.ContactLayouts
import contactform.FieldInput.DatePicker
import app.databinding3.InputFieldBinding
import app.contactform.HtgDateFormatter
import app.contactform.ContactFormLabelFormatter
import java.text.SimpleDateFormat

class ContactFormDatePickerDelegate(
    private val onDatePickerClicked: () -> Unit,
    private val decorator: ContactFormLabelFormatter,
    private val htgDateFormatter: HtgDateFormatter,
    private val formatter: SimpleDateFormat
) : BindingDelegate<DatePicker, InputFieldBinding>(), ContactFormItemComparator {

    override val layoutId: Int = ContactLayouts.contact_form_date_picker_item

    override fun populateField(binding: InputFieldBinding, item: DatePicker) = with(binding) {
        inputField.setHint(decorator.getLabel(item.field, root.context))
        inputField.setShouldUpdateEmptyValue(true)
        // The empty check means an empty value is never passed to htgDateFormatter; for example,
        // "" shows as a blank field instead of being parsed.
        val formattedDate = if (item.field.fieldValue.isNotEmpty()) {
            formatter.format(
                htgDateFormatter.parse(
                    item.field.fieldValue
                )
            )
        } else ""
        inputField.setValue(formattedDate)
        inputField.setOnClickAction { onDatePickerClicked() }
    }
}
