package app.checkout.form

import app.util.atomic.AtomicReferences
import java.util.concurrent.atomic.AtomicReference

/**
 * Collects fields by name, then builds one CheckoutForm.
 */
class CheckoutFormBuilder {

    private val fields = AtomicReference<Map<FormFieldName, CheckoutFormField>>(emptyMap())
    private var submitted = AtomicReference(false)

    fun addField(field: CheckoutFormField) {
        // A field with the same name replaces the one added before it.
        val map = AtomicReferences.read(fields).toMutableMap()
        map[field.getFieldName()] = field
        AtomicReferences.write(fields, map)
    }

    fun build(): CheckoutForm {

        // build field values only once
        require(!AtomicReferences.read(submitted))
        AtomicReferences.write(submitted, true)
        val fieldValues = AtomicReferences.read(fields).values

        // Any name that was never added becomes a null argument. The arguments follow the
        // constructor order, so FormFieldName.PAYMENT fills paymentType.
        return CheckoutForm(
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.SALUTATION },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.FIRST_NAME },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.LAST_NAME },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.EMAIL },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.PHONE },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.ADDRESS },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.ZIP },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.CITY },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.STATE },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.COUNTRY },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.AGB },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.PAYMENT },
                fieldValues.firstOrNull { it.getFieldName() === FormFieldName.INSURANCE }
        )
    }
}
