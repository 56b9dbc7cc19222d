package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

// The modifier operations come from the default implementations of the implemented interfaces.
internal data class HtgBannerModifierImpl(
    override val composeModifier: Modifier = Modifier,
) : ExtendedModifier2, ModifierElement {
    /**
     * Returns a fresh instance instead of altering this one, so previously obtained wrappers keep
     * their modifier.
     */
    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        HtgBannerModifierImpl(composeModifier = newComposeModifier)

    fun getModifier(): Modifier = composeModifier
}
