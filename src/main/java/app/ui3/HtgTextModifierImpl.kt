package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

// The modifier operations come from the default implementations of the implemented interfaces.
internal data class HtgTextModifierImpl(
    override val composeModifier: Modifier = Modifier,
) : ExtendedModifier, ModifierElement {
    /**
     * Builds a new instance rather than altering this one, so earlier wrappers keep their
     * modifier.
     */
    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        HtgTextModifierImpl(composeModifier = newComposeModifier)

    fun getModifier(): Modifier = composeModifier
}
