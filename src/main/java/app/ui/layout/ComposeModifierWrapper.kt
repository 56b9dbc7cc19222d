/*
 * Holds one Compose Modifier behind the Modifier2 and ModifierElement interfaces. withModifier
 * never changes this instance: it returns a data-class copy that holds the given modifier instead.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierWrapper
import app.ui.modifier.ModifierElement

// Modifier operations come from the default implementations of Modifier2 and ModifierElement.
internal data class ComposeModifierWrapper(override val composeModifier: Modifier = Modifier) :
    Modifier2,
    ModifierElement {

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper {
        return copy(composeModifier = newComposeModifier)
    }

    override fun toString(): String {
        return "HtgBoxModifierImpl(composeModifier=$composeModifier)"
    }
}
