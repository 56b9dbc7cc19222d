/*
 * Describes one top bar action: its icon, title, when it may show, how it is drawn and its click
 * handler. Equality and hashing cover all five fields, in declaration order.
 */
package app.ui3

import bridge.TypedBridge

class TopBarActionItem(
	val icon: TypedBridge, val title: String,
	val visibility: Visibility, val type: ActionType,
	val onClick: () -> Unit
) {
	enum class ActionType { IconOnly, TextOnly, IconAndText }
	enum class Visibility { IfRoom, Always, Never }

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is TopBarActionItem) return false

		if (icon != other.icon) return false
		if (title != other.title) return false
		if (visibility != other.visibility) return false
		if (type != other.type) return false
		// Lambda expressions compare by identity, so two items built with separately created
		// handlers are unequal even when every other field matches.
		if (onClick != other.onClick) return false

		return true
	}

	override fun hashCode(): Int {
		var result = icon.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + visibility.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + onClick.hashCode()
		return result
	}

	override fun toString() =
		"HtgTopBarActionItem(icon=$icon, title=$title, visibility=$visibility, type=$type, onClick=$onClick)"
}
