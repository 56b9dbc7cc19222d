/*
 * Holds a selected radio value and an optional selection callback, and can be recast to another
 * value type.
 */
package app.booking.summary

private data class LocalRadioButtonGroup<V>(val selectedRadioButton: V? = null, val onSelected: ((V) -> Unit)? = null) {
    @Suppress("UNCHECKED_CAST")
    fun <T> toType() = this as LocalRadioButtonGroup<T>
}
