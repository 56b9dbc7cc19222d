/*
 * Builds a plain option from the JSON value and label children, which must both be present.
 */
package app.checkout.form

import app.json.JsonValue

fun JsonValue.parseFormFieldOption(): FormFieldPlainOption {
    val value = getChild("value").requireString()
    val label = getChild("label").requireString()
    return FormFieldPlainOption(value, label)
}
