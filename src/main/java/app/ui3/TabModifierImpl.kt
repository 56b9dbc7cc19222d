/*
 * Immutable holder of a Compose Modifier for tabs; withModifier returns a new instance instead of
 * changing this one, starting from empty.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

internal data class TabModifierImpl(
    override val composeModifier: Modifier = Modifier
) : SizeModifier2, ModifierElement {

    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        TabModifierImpl(newComposeModifier)

    override fun toString(): String = "HtgTabModifierImpl(composeModifier=$composeModifier)"
}
