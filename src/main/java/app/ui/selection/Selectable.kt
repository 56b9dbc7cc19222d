package app.ui.selection

/**
 * A list row that can be marked as selected; the row keeps the flag and shows it on its next bind.
 */
interface Selectable {
    fun setSelected(selected: Boolean)
}
