/*
 * Wraps a Compose Modifier in an immutable value object. withModifier returns a fresh wrapper
 * instead of changing this one, and equality and hashing both delegate to the wrapped modifier, so
 * two wrappers holding equal modifier chains compare equal.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

// All modifier operations come from the default implementations of the two interfaces.
internal class ModifierWrapper2(
    override val composeModifier: Modifier = Modifier
) : ModifierFactory, ModifierElement {

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper {
        return ModifierWrapper2(newComposeModifier)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModifierWrapper2) {
            return false
        }
        return composeModifier == other.composeModifier
    }

    override fun hashCode(): Int = composeModifier.hashCode()

    override fun toString(): String = "HtgRatingModifierImpl(composeModifier=$composeModifier)"
}
