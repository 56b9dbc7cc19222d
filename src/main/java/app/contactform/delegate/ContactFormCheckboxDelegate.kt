/*
 * Binds a checkbox form field to its view and reports each toggle as a new item. populateField
 * sets the label and checked state from the stored string value, then attaches a listener that
 * clears focus and hands onFieldValueUpdated a copy whose value is "true" or "false".
 */
package app.contactform.delegate

import app.delegates.BindingDelegate
import contactform.ContactLayouts
import contactform.FieldInput.CheckBox
import app.databinding3.CheckBoxBinding
import app.contactform.ContactFormLabelFormatter

class ContactFormCheckboxDelegate(
    private val onFieldValueUpdated: (CheckBox) -> Unit,
    private val decorator: ContactFormLabelFormatter
) : BindingDelegate<CheckBox, CheckBoxBinding>(),
    ContactFormItemComparator {

    override val layoutId: Int = ContactLayouts.contact_form_checkbox_item

    override fun populateField(binding: CheckBoxBinding, item: CheckBox) = with(binding) {
        check.text = decorator.getLabel(item.field, check.context)
        // Only the exact strings "true" and "false" are accepted, so a value such as "1" or "TRUE"
        // shows the box unchecked.
        val checkedValue = item.field.fieldValue.toBooleanStrictOrNull() ?: false
        // The listener is removed first so that setting isChecked does not fire a listener left
        // from an earlier bind of a reused view.
        check.setOnCheckedChangeListener(null)
        check.isChecked = checkedValue

        check.setOnCheckedChangeListener { _, isChecked ->
            check.rootView.clearFocus()
            item.updateFieldValue(isChecked)
        }
    }

    /**
     * The item and its field are copied rather than changed, and the caller receives the new
     * instance.
     */
    private fun CheckBox.updateFieldValue(value: Boolean) {
        val updateItem = copy(
            field = field.copy(
                fieldValue = value.toString()
            )
        )
        onFieldValueUpdated(updateItem)
    }
}
