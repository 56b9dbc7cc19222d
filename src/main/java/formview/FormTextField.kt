package formview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box of a backend-defined form (e.g. the newsletter subscription of the onsite inquiry):
 * its text is the field's label; when checked, the field's value is sent under its field name.
 */
class FormTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {

    var fieldName: String? = null
        private set
    var fieldType: String? = null
        private set

    /** The value sent when checked; a field without one sends "1". */
    var value: String = "1"
        private set

    var isRequired: Boolean = false
        private set

    private var validationRule: Regex? = null

    fun setFieldName(fieldName: String) {
        this.fieldName = fieldName
    }

    fun setFieldType(fieldType: String) {
        this.fieldType = fieldType
    }

    fun setValue(value: String) {
        this.value = value
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    /** The value must match the whole regex for a checked box to be valid. */
    fun setValidationRule(regex: String) {
        validationRule = Regex(regex)
    }

    /** A required box must be checked; a checked box's value must match the rule. */
    fun validate(): Boolean {
        if (!isChecked) return !isRequired
        return validationRule?.matches(value) ?: true
    }
}
