/*
 * Wraps a Compose Modifier as a button modifier element whose layout and padding helpers come from
 * the implemented interfaces' defaults. withModifier builds a new instance around the given
 * modifier instead of changing this one, and equality, hashing and toString depend only on the
 * wrapped modifier.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

// The layout and padding helpers come from the default implementations of the implemented interfaces.
internal class ButtonModifier(override val composeModifier: Modifier = Modifier) : LayoutModifier2, ModifierElement {
	override fun withModifier(newComposeModifier: Modifier): ModifierWrapper = ButtonModifier(newComposeModifier)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is ButtonModifier) return false

		if (composeModifier != other.composeModifier) return false

		return true
	}

	override fun hashCode() = composeModifier.hashCode()

	override fun toString() = "HtgButtonModifierImpl(composeModifier=$composeModifier)"
}
