/*
 * Holds a radio group's selection and optional selection callback, both null by default.
 */
package app.ui3

internal data class RadioButtonGroupState<T>(
    val selectedRadioButton: T? = null,
    val onSelected: ((T) -> Unit)? = null
) {
    override fun toString(): String =
        "HtgRadioButtonGroup(selectedRadioButton=$selectedRadioButton, onSelected=$onSelected)"
}
