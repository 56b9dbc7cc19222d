package inquiry.form

import app.booking.util.FormField
import com.teldevo.data.models.OnsiteInquiryFormField

internal object FormFields {
    // The field types the inquiry form renders (FormState: inputs, text inputs, selects and
    // check boxes); a required field of any other type can't be filled in the app.
    private val excludedTypes = setOf("input", "textInput", "select", "checkBox")

    /**
     * Returns required fields whose type is not in excludedTypes, in map order. A required select
     * whose selectType is not "single" is added again by the final add, even when its type is
     * excluded. An empty map gives an empty list.
     */
    fun findMissingFields(fields: Map<String, OnsiteInquiryFormField>): List<OnsiteInquiryFormField> {
        val required = ArrayList<OnsiteInquiryFormField>()
        val iterator: Iterator<OnsiteInquiryFormField> = fields.values.iterator()
        while (true) {
            var field: OnsiteInquiryFormField
            do {
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return required
                        }
                        field = iterator.next()
                    } while (!field.isRequired)
                    if (!excludedTypes.contains(field.type)) {
                        required.add(field)
                    }
                } while ("select" != field.type)
            } while ("single" == field.selectType)

            required.add(field)
        }
    }

    /**
     * These are the strings of View.AUTOFILL_HINT_NAME, AUTOFILL_HINT_EMAIL_ADDRESS and
     * AUTOFILL_HINT_PHONE. Null means the renderer sets no hint.
     */
    fun getAutofillHint(key: String): String? = when (key) {
        FormField.FIRST_NAME.key, FormField.LAST_NAME.key -> "name"
        FormField.EMAIL.key -> "emailAddress"
        FormField.PHONE.key -> "phone"
        else -> null
    }
}
