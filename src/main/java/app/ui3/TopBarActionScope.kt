/*
 * Holds the actions placed in a top bar's dropdown, starting empty. withDropdownItems returns a
 * new scope rather than changing this one, and equality depends only on the list contents.
 */
package app.ui3

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class TopBarActionScope(val dropdownItems: ImmutableList<TopBarActionItem> = persistentListOf()) {
	fun withDropdownItems(dropdownItems: ImmutableList<TopBarActionItem>) = TopBarActionScope(dropdownItems)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is TopBarActionScope) return false

		if (dropdownItems != other.dropdownItems) return false

		return true
	}

	override fun hashCode() = dropdownItems.hashCode()

	override fun toString() = "HtgTopBarActionScope(dropdownItems=$dropdownItems)"
}
