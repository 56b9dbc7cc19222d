/*
 * Decides whether one form field's current value is acceptable by checking it against its required
 * flag or subject rule, then against its optional regex.
 */
package contactform

import com.teldevo.feature.contactform.api.model.ContactFormGetResponse

class FieldValidator {
    fun isValid(field: ContactFormGetResponse.Field): Boolean {
        val isSubject = field.fieldName == "subject"
        // The subject field holds the id of the chosen subject, which must be positive
        val fieldValid = if (isSubject) {
            (field.fieldValue.toIntOrNull() ?: 0) > 0
        } else {
            // Only the exact string "false" is rejected here. For example, "" and "false" fail,
            // while "true" and "abc" pass.
            if (field.isRequired) field.fieldValue.isNotEmpty() && field.fieldValue.toBooleanStrictOrNull() != false
            else true
        }
        val rules = field.validationRules
        // The regex must match the whole value. Empty values skip it, so an empty optional field
        // passes even when rules are set.
        val regexValid = if (!rules.isNullOrEmpty() && field.fieldValue.isNotEmpty()) {
            rules.toRegex().matches(field.fieldValue)
        } else {
            true
        }
        return fieldValid && regexValid
    }
}
