package app.checkout.form

/**
 * Exact, case-sensitive match; unknown names give null.
 */
fun FormFieldName.Companion.fromValue(value: String): FormFieldName? = entries.find { it.value == value }
