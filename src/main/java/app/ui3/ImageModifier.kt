/*
 * Holds an immutable Compose Modifier for image content. withModifier returns a new ImageModifier
 * around the given modifier rather than changing this one.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

/** Image modifier wrapping a Compose [Modifier]; its modifier operations are the interfaces' defaults. */
internal class ImageModifier(
    override val composeModifier: Modifier = Modifier,
) : ModifierScope, ModifierElement {

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        ImageModifier(newComposeModifier)

    /**
     * Two wrappers are equal when they hold equal modifiers, which keeps equals consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ImageModifier && composeModifier == other.composeModifier)
    }

    override fun hashCode(): Int {
        return composeModifier.hashCode()
    }

    override fun toString(): String {
        return "HtgImageModifierImpl(composeModifier=$composeModifier)"
    }
}
