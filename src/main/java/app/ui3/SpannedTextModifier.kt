/*
 * Implements the spanned-text size modifier by wrapping a Compose Modifier, which defaults to the
 * empty one. Each wrap returns a new instance holding the given modifier and leaves this one
 * unchanged.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

data class SpannedTextModifier(override val composeModifier: Modifier = Modifier) :
    SizedModifier, ModifierElement {

    override fun wrap(newComposeModifier: Modifier): ModifierWrapper =
        SpannedTextModifier(newComposeModifier)

    // Declared by both supertypes; ModifierElement supplies the implementation.
    override fun inspectable() = super<ModifierElement>.inspectable()

    override fun toString(): String = "HtgSpannedTextModifierImpl(composeModifier=$composeModifier)"
}
