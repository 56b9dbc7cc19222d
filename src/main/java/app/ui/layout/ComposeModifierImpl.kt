/*
 * Holds one Compose Modifier as a value: equality and hash depend on that modifier alone, and
 * withModifier returns a new wrapper instead of changing this one.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

/**
 * It defaults to the empty Modifier, so a bare instance adds no behaviour.
 */
internal class ComposeModifierImpl(
    override val composeModifier: Modifier = Modifier
) : ModifierChain 
           , ModifierElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeModifierImpl) return false
        // Separately created wrappers with equal modifier chains count as equal.
        if (composeModifier != other.composeModifier) return false
        return true
    }

    override fun hashCode(): Int {
        return composeModifier.hashCode()
    }

    override fun toString(): String {
        return "HtgRowModifierImpl(composeModifier=$composeModifier)"
    }

    // Earlier wrappers keep their own modifier because nothing here is mutated.
    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper {
        return ComposeModifierImpl(newComposeModifier)
    }
}
