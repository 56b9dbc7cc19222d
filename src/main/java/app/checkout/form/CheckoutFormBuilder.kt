/*
 * Collects checkout form fields by field name and turns them into one CheckoutForm. addField
 * copies the current map, puts the field under its fieldName and stores the copy, so a later field
 * with the same name replaces an earlier one. build can run once only. A second call fails the
 * require check with IllegalArgumentException. Any of the thirteen names never added becomes null
 * in the form.
 */
package app.checkout.form

import java.util.concurrent.atomic.AtomicReference

class CheckoutFormBuilder {

    /**
     * The map is never changed in place. Each addField stores a fresh copy.
     */
    private val fields = AtomicReference<Map<FormFieldName, CheckoutFormField>>(emptyMap())
    private var submitted = AtomicReference(false)

    fun addField(field: CheckoutFormField) {
        val map = fields.get().toMutableMap()
        map[field.fieldName] = field
        fields.set(map)
    }

    fun build(): CheckoutForm {

        // build field values only once
        require(!submitted.get())
        submitted.set(true)
        // Fields whose name is none of the thirteen looked up below are silently left out of the
        // form.
        val fieldValues = fields.get().values

        return CheckoutForm(
                fieldValues.firstOrNull { it.fieldName === FormFieldName.SALUTATION },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.FIRST_NAME },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.LAST_NAME },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.EMAIL },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.PHONE },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.ADDRESS },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.ZIP },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.CITY },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.STATE },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.COUNTRY },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.AGB },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.PAYMENT },
                fieldValues.firstOrNull { it.fieldName === FormFieldName.INSURANCE }
        )
    }
}
