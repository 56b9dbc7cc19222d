package app.contactform.delegate

import app.delegates.AdapterDelegate
import contactform.ContactLayouts
import contactform.FieldInput.DatePicker
import app.databinding3.InputFieldBinding
import formatting.ContactFormDateFormatter
import app.contactform.ContactFormLabelFormatter
import java.text.SimpleDateFormat

class ContactFormDatePickerDelegate(
    private val onDatePickerClicked: () -> Unit,
    private val decorator: ContactFormLabelFormatter,
    private val htgDateFormatter: ContactFormDateFormatter,
    private val formatter: SimpleDateFormat
) : AdapterDelegate<DatePicker, InputFieldBinding>, ContactFormItemComparator {

    override val layoutId: Int = ContactLayouts.contact_form_date_picker_item

    override fun InputFieldBinding.bind(item: DatePicker) {
        inputField.setHint(decorator.getLabel(item.field, root.context))
        inputField.setShouldUpdateEmptyValue(true)
        // An empty stored value shows a blank field instead of being parsed.
        val formattedDate = if (item.field.fieldValue.isNotEmpty()) {
            // The stored value is parsed in the contact form's date format, then shown using
            // formatter's pattern.
            formatter.format(
                htgDateFormatter.parse(
                    item.field.fieldValue
                )
            )
        } else ""
        inputField.setValue(formattedDate)
        // The click carries no field or date, so the callback alone decides what picker to open.
        inputField.setOnClickAction { onDatePickerClicked() }
    }
}
