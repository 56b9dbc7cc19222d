/*
 * Parses form fields from JSON and offers immutable operations on them. These find the active
 * option, validate a field together with the active payment option's nested fields, and select
 * options or change values. Every update returns a new CheckoutFormField through copy and leaves
 * the receiver unchanged.
 */
package app.checkout.form

import app.json.JsonErrorType
import app.json.JsonValue
import app.logging2.Logger
import app.logging2.logError
import app.logging3.LogLevel
import com.teldevo.sdk.model.json.JsonError

fun JsonValue.parseFormField(fieldName: String): CheckoutFormField {
    // A fieldName child in the JSON overrides the argument, and an unrecognised name throws
    // JsonError.
    val fieldNameFixed = getChild("fieldName").stringOrNull() ?: fieldName
    val fieldName = FormFieldName.fromValue(fieldNameFixed)
        ?: throw JsonError(JsonErrorType.notFound, getPath(), null, null)

    val isRequired = getChild("isRequired").booleanOr(false)

    val validationRule = getChild("validationRules").stringOrNull()
    var value = getChild("fieldValue").nonEmptyString()

    // A checkbox with no stored value defaults to the string false.
    val isCheckbox = getChild("type").stringOrNull() == "checkBox"
    if (isCheckbox && value == null) {
        value = "false"
    }

    val options = buildList {
        getChild("options").arrayOr().asList().forEach {
            // An option that fails to parse is logged and skipped, so one bad entry does not fail
            // the whole field.
            try {
                add(it.parseFormFieldOption())
            } catch (e: JsonError) {
                Logger.logError(LogLevel.ERROR, e)
            }
        }
    }

    // activeValue overrides fieldValue. The active index is the first option with an equal value,
    // or null if none matches: activeValue b with options a and b gives index 1.
    value = getChild("activeValue").nonEmptyString() ?: value
    val activeIndexOrNull = options.indexOfFirst { it.value == value }.takeIf { it >= 0 }

    return CheckoutFormField(
        fieldName = fieldName,
        isRequired = isRequired,
        validationRule = validationRule,
        options = options,
        activeOptionIndex = activeIndexOrNull,
        label = null,
        value = value,
    )
}

/**
 * An index at or past the end of options yields null.
 */
fun CheckoutFormField.getActiveOption(): FormFieldOption? =
    activeOptionIndex?.takeIf { it < options.size }?.let { options[it] }

fun CheckoutFormField.getActivePaymentOption(): CheckoutFormFieldPaymentOption? =
    getActiveOption() as? CheckoutFormFieldPaymentOption

// An empty value is valid only for optional fields; a non-empty one must match the rule, if one is set.
private fun CheckoutFormField.isValueValid(): Boolean {
    val v = value?.takeIf { it.isNotEmpty() }
    if (v == null) return !isRequired
    val rule = validationRule?.takeIf { it.isNotEmpty() }
    if (rule != null) return Regex(rule).containsMatchIn(v)
    return true
}

/**
 * If this field is excluded, its nested fields are not added and it is skipped itself, so the
 * result is true. Otherwise the active payment option's nested fields are checked too, skipping
 * excluded names.
 */
fun CheckoutFormField.isValidWithExclusions(fieldsExcluded: Set<FormFieldName> = emptySet()): Boolean {
    val toValidate = mutableListOf(this).apply {
        if (fieldName !in fieldsExcluded) addAll(0, getActivePaymentOption()?.fields.orEmpty())
    }
    return toValidate.none { it.fieldName !in fieldsExcluded && !it.isValueValid() }
}

fun CheckoutFormField.isFormValid(ignoreOptionFields: Boolean): Boolean {
    val fields = buildList {
        add(this@isFormValid)
        if (!ignoreOptionFields) addAll(0, getActivePaymentOption()?.fields.orEmpty())
    }
    return fields.all { it.isValueValid() }
}

/**
 * A value that matches no option clears both the index and the value to null.
 */
fun CheckoutFormField.selectOptionByValue(optionValue: String?): CheckoutFormField {
    if (options.isEmpty()) return this
    val newIndex = options.indexOfFirst { it.value == optionValue }.takeIf { it >= 0 }
    val newOption = newIndex?.let { options[it] }
    return copy(activeOptionIndex = newIndex, value = newOption?.value)
}

/**
 * Updates the named field in every payment option, not only the active one; plain options stay
 * unchanged.
 */
fun CheckoutFormField.setNestedFieldValue(field: FormFieldName, value: String?): CheckoutFormField {
    if (options.isEmpty()) return this

    val newOptions = options.toMutableList()
    newOptions.forEachIndexed { index, option ->
        if (option is CheckoutFormFieldPaymentOption) {
            val newFields = option.fields.toMutableList()
            val fieldIndex = newFields.indexOfFirst { it.fieldName == field }
            if (fieldIndex >= 0) {
                newFields[fieldIndex] = newFields[fieldIndex].copy(value = value)
            }
            newOptions[index] = option.copy(fields = newFields)
        }
    }
    return copy(options = newOptions)
}

fun CheckoutFormField.withValue(newValue: String?): CheckoutFormField =
    copy(value = newValue)
