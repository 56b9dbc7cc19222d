/*
 * Read-only contract for an index, key, sort order and enabled and selected flags.
 */
package app.tracking6

interface Visibility {
    val index: Int

    val key: String

    val order: Int

    val isEnabled: Boolean

    val isSelected: Boolean
}
