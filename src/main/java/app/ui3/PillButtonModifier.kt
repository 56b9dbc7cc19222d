/*
 * Wraps a Compose Modifier as a pill-button size modifier. withModifier returns a new wrapper
 * instead of changing this one. Equality and hashCode depend only on the wrapped modifier, so two
 * wrappers around equal modifiers count as equal.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

internal class PillButtonModifier(
    composeModifier: Modifier = Modifier,
) : PillButtonSizeModifier, ModifierElement {

    override val composeModifier: Modifier = composeModifier

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper {
        return PillButtonModifier(newComposeModifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PillButtonModifier) return false
        if (composeModifier != other.composeModifier) return false
        return true
    }

    override fun hashCode(): Int = composeModifier.hashCode()

    override fun toString(): String = "HtgPillButtonModifierImpl(composeModifier=$composeModifier)"
}
