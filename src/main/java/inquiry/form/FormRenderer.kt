/*
 * Builds the inquiry form's views from a FormState inside a LinearLayout. render() clears the
 * container, then adds select, input, text area and check box views in that order, so the lists'
 * order decides the on-screen order. Each add method skips fields that lack a name or type. It
 * copies the field's data onto a view and adds that view to the container. Select views are also
 * handed to radioGroup, which is rebuilt on each render and released by clear().
 */
package inquiry.form

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.search.util.RequiredLabelFormatter
import com.teldevo.data.models.OnsiteInquiryFormField
import com.teldevo.shared.view.android.InputFieldView
import formview.FormSelectField
import formview.FormTextField

internal class FormRenderer private constructor(
    private val container: LinearLayout,
    private val formWrapper: FormState
) {
    /**
     * Null until the first render and after clear(); it is set anew each time addSelectFields
     * runs.
     */
    private var radioGroup: FragmentInjectors? = null
    /**
     * Required labels get the marker from RequiredLabelFormatter; if that yields null, the plain
     * label is used, so the hint is never null.
     */
    private fun buildHint(label: String, required: Boolean): CharSequence {
        return if (required) {
            RequiredLabelFormatter.withRequiredMarker(container.context, label) ?: label
        } else label
    }

    /**
     * TextUtils.isEmpty is also true for null, so a true result means the fieldName!! and type!!
     * assertions below can't throw.
     */
    private fun isFieldValid(field: OnsiteInquiryFormField): Boolean {
        return !TextUtils.isEmpty(field.fieldName) && !TextUtils.isEmpty(field.type)
    }

    /**
     * Used for check box fields: each one becomes a FormTextField whose text is the field label.
     */
    private fun addTextFields(fields: List<OnsiteInquiryFormField>) {

        for (field in fields) {
            if (!isFieldValid(field)) {
                continue
            }
            val formTextField =
                FormTextField(container.context)

            formTextField.setFieldName(field.fieldName!!)
            formTextField.setFieldType(field.type!!)

            field.fieldValue?.let {
                formTextField.setValue(it)
            }

            formTextField.setText(field.fieldLabel)

            field.validationRules?.let {
                formTextField.setValidationRule(it)
            }

            formTextField.setRequired(field.isRequired)

            container.addView(formTextField)
        }
    }

    private fun addInputFields(fields: List<OnsiteInquiryFormField>) {
        for (field in fields) {
            if (!isFieldValid(field)) {
                continue
            }

            val inputFieldView = InputFieldView(container.context)
            inputFieldView.setFieldName(field.fieldName!!)
            inputFieldView.setFieldType(field.type!!)

            field.fieldValue?.let {
                inputFieldView.setValue(it)
            }

            inputFieldView.setHint(buildHint(field.fieldLabel ?: "", field.isRequired))

            field.validationRules?.let {
                inputFieldView.setValidationRule(it)
            }

            inputFieldView.setRequired(field.isRequired)

            // Only the first name, last name, email and phone keys get a hint; other fields keep
            // the view's default autofill setting.
            if (!TextUtils.isEmpty(FormFields.getAutofillHint(field.fieldName!!))) {
                inputFieldView.setAutofillHints(FormFields.getAutofillHint(field.fieldName!!))
                inputFieldView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            }

            container.addView(inputFieldView)
        }
    }

    private fun addSelectFields(fields: List<OnsiteInquiryFormField>) {
        // Created before the loop, so it exists even when there are no select fields; FormState
        // gives Int.MAX_VALUE when the form sets no positive guest limit.
        radioGroup = FragmentInjectors.create(formWrapper.maxGuests)
        for (field in fields) {

            if (!isFieldValid(field)) {
                continue
            }

            val formSelectField = FormSelectField(container.context)

            formSelectField.setFieldName(field.fieldName!!)
            formSelectField.setFieldType(field.type!!)

            // Options that lack either a value or a label are skipped instead of being added
            // half-filled.
            field.options?.forEach { option ->
                if (option.label?.value != null && option.label?.label != null) {
                    formSelectField.addOption(option.label?.value!!, option.label?.label!!)
                }
            }

            field.activeValue?.let {
                formSelectField.setActiveValue(it)
            }

            field.fieldValue?.let {
                formSelectField.setValue(it)
            }
            field.fieldLabel?.let { formSelectField.setLabel(it) }

            container.addView(formSelectField)

            radioGroup!!.addField(formSelectField)
        }
    }

    private fun addTextAreas(fields: List<OnsiteInquiryFormField>) {
        for (field in fields) {
            if (!isFieldValid(field)) {
                continue
            }

            val inputFieldView = InputFieldView(container.context)
            inputFieldView.setMultiLine(true)
            inputFieldView.setFieldName(field.fieldName!!)
            inputFieldView.setFieldType(field.type!!)

            field.fieldValue?.let {
                inputFieldView.setValue(it)
            }

            // The label is shown as a placeholder; for the message field, FormState may already
            // have moved a prefilled value into that label.
            inputFieldView.setPlaceHolder(field.fieldLabel)

            field.validationRules?.let {
                inputFieldView.setValidationRule(it)
            }

            inputFieldView.setRequired(field.isRequired)

            container.addView(inputFieldView)
        }
    }

    /**
     * Releases the previous radioGroup before dropping it and removes all views, so the next
     * render starts from an empty container.
     */
    fun clear() {
        radioGroup?.release()
        radioGroup = null
        container.removeAllViews()
    }

    fun render() {
        // Without this step, calling render twice would add every field view a second time.
        clear()
        formWrapper.selects?.let { addSelectFields(it) }
        formWrapper.inputs?.let { addInputFields(it) }
        formWrapper.textInputs?.let { addTextAreas(it) }
        formWrapper.checkBoxes?.let { addTextFields(it) }
    }

    companion object {
        fun create(formContainer: LinearLayout, formWrapper: FormState): FormRenderer {
            return FormRenderer(formContainer, formWrapper)
        }
    }
}
