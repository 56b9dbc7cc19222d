package inquiry.form

import app.booking.util.FormField
import app.context.formatDate
import app.databinding.OnsiteInquiryBinding
import app.environment2.ClickIdGenerator
import com.teldevo.shared.view.android.InputFieldView
import formview.FormSelectField
import formview.FormTextField

/**
 * Reads the inquiry form that FormRenderer built into the binding's dynamic container, together
 * with the dates and the offer of the FormState, into the values the inquiry request sends.
 * bind() must run before the other calls; it takes the field views present at that moment.
 */
class OnsiteInquiryFormBinder(
    private val binding: OnsiteInquiryBinding,
    private val state: FormState,
    private val clickIdGenerator: ClickIdGenerator,
) {
    private val fieldViews = ArrayList<InputFieldView>()
    private val selectViews = ArrayList<FormSelectField>()
    private val checkBoxViews = ArrayList<FormTextField>()

    fun bind() {
        fieldViews.clear()
        selectViews.clear()
        checkBoxViews.clear()
        val container = binding.wDynamicContainer
        for (i in 0 until container.childCount) {
            when (val view = container.getChildAt(i)) {
                is InputFieldView -> fieldViews.add(view)
                is FormSelectField -> selectViews.add(view)
                is FormTextField -> checkBoxViews.add(view)
            }
        }
    }

    /**
     * Every field view is checked, so each invalid one shows its error, not only the first. A
     * required date field needs its date chosen.
     */
    fun isValid(): Boolean {
        var valid = true
        for (view in fieldViews) {
            if (!view.validate(true)) {
                valid = false
            }
        }
        for (view in checkBoxViews) {
            if (!view.validate()) {
                valid = false
            }
        }
        if (state.checkInField?.isRequired == true && state.checkIn == null) {
            valid = false
        }
        if (state.checkOutField?.isRequired == true && state.checkOut == null) {
            valid = false
        }
        return valid
    }

    /**
     * The values typed into the form, by field name; kept to prefill the next inquiry form. Views
     * without a field name are left out.
     */
    fun getFormData(): Map<String, String> {
        val data = LinkedHashMap<String, String>()
        for (view in fieldViews) {
            val name = view.fieldName ?: continue
            data[name] = view.value
        }
        return data
    }

    /**
     * The inquiry request: the preset values of the selects and check boxes (replaced by the choices
     * made in the rendered ones), the typed values, the chosen dates (yyyy-MM-dd) under the names
     * of the form's date fields, and the offer's values under the FormField keys. Values that are
     * missing are not sent.
     */
    fun getFormValues(): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        for (field in state.selects + state.checkBoxes) {
            val name = field.fieldName ?: continue
            val value = field.fieldValue ?: field.activeValue?.toString() ?: continue
            values[name] = value
        }
        // The rendered selects and check boxes send what the user chose: an unchecked box sends
        // nothing.
        for (view in selectViews) {
            val name = view.fieldName ?: continue
            view.selectedValue?.let { values[name] = it.toString() }
        }
        for (view in checkBoxViews) {
            val name = view.fieldName ?: continue
            if (view.isChecked) values[name] = view.value else values.remove(name)
        }
        values.putAll(getFormData())
        state.checkInField?.fieldName?.let { name -> state.checkIn?.let { values[name] = it.formatDate() } }
        state.checkOutField?.fieldName?.let { name -> state.checkOut?.let { values[name] = it.formatDate() } }

        state.documentId?.let { values[FormField.OFFER_ID.key] = it }
        state.providerName?.let {
            values[FormField.PROVIDER_ID.key] = it
            values[FormField.CLICK_ID.key] = clickIdGenerator.generateClickId(it)
        }
        values[FormField.BEDROOMS.key] = state.bedrooms
        state.getLocationId()?.let { values[FormField.LOCATION.key] = it }
        state.getRawPriceTotal()?.let { values[FormField.SHOWED_PRICE.key] = it }
        state.currency?.let { values[FormField.SHOWED_PRICE_CURRENCY.key] = it }
        return values
    }
}
