/*
 * Binds a radio field as one inflated button per option, each tagged with its option value and
 * checked when that value equals the field value. A tap clears focus and passes a copy of the item
 * with the chosen value to onFieldValueUpdated. When only the value changed, the string payload
 * re-checks the existing buttons by tag instead of rebuilding them.
 */
package app.contactform.delegate

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.allViews
import app.context.onClick
import app.delegates.BindingDelegate
import com.teldevo.feature.contactform.api.model.ContactFormGetResponse
import contactform.ContactLayouts
import contactform.FieldInput
import app.databinding3.FlexboxLayoutBinding

class RadioGroupDelegate(
    private val onFieldValueUpdated: (FieldInput.Radio) -> Unit
) : BindingDelegate<FieldInput.Radio, FlexboxLayoutBinding>(), ContactFormItemComparator {

    override val layoutId: Int = ContactLayouts.contact_form_radio_item

    // The new value is the payload when nothing but the field value changed.
    override fun getChangePayload(
        oldItem: FieldInput,
        newItem: FieldInput
    ): Any? {
        val valueChanged = oldItem.field.fieldValue != newItem.field.fieldValue
        val onlyValueChanged = oldItem.field.copy(fieldValue = newItem.field.fieldValue) == newItem.field
        return if (valueChanged && onlyValueChanged) newItem.field.fieldValue else null
    }

    override fun populateField(
        binding: FlexboxLayoutBinding,
        item: FieldInput.Radio
    ) {
        binding.cfriLayout.removeAllViews()
        // A null options list leaves the layout empty after the clear above.
        item.field.options?.forEach { option ->
            val button = LayoutInflater.from(binding.root.context).inflate(
                ContactLayouts.contact_form_radio_item_button,
                binding.cfriLayout,
                false
            ) as AppCompatRadioButton

            button.text = option.label
            button.tag = option.value
            // Example: fieldValue "b" with options "a" and "b" checks only the second button.
            button.isChecked = item.field.fieldValue == button.tag

            button.onClick {
                // Focus is cleared across the whole view tree, for example from a text field,
                // before the selection is reported.
                button.rootView.clearFocus()
                selectOption(item, option)
            }

            binding.cfriLayout.addView(button)
        }
    }

    private fun selectOption(
        item: FieldInput.Radio,
        value: ContactFormGetResponse.Option
    ) {
        val newSubject = item.copy(
            field = item.field.copy(fieldValue = value.value)
        )
        onFieldValueUpdated(newSubject)
    }

    override fun rebindWithPayloads(
        binding: FlexboxLayoutBinding,
        item: FieldInput.Radio,
        payloads: List<Any>
    ) {
        val message = payloads.firstOrNull()
        if (message is String) {
            // allViews also yields the layout itself, so asRadioButton filters out anything that
            // is not a button; each button is checked only if its tag equals the new value.
            binding.cfriLayout.allViews.mapNotNull { it.asRadioButton() }.forEach {
                it.isChecked = it.tag == message
            }
        } else {
            populateField(binding, item)
        }
    }

    private fun View.asRadioButton() = this as? AppCompatRadioButton
}
