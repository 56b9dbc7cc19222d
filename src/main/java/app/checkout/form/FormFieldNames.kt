/*
 * Finds a FormFieldName by its string value, or returns null.
 */
package app.checkout.form

fun FormFieldName.Companion.fromValue(value: String): FormFieldName? = FormFieldName.entries.find { it.value == value }
