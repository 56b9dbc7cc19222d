/*
 * Wraps one immutable Compose Modifier so that two wrappers are equal and hash alike exactly when
 * their modifiers are equal; withModifier returns a new wrapper rather than changing this one.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

internal class LayoutModifier4Impl(
    override val composeModifier: Modifier = Modifier,
) : LayoutModifier4, ModifierElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutModifier4Impl) return false

        if (composeModifier != other.composeModifier) return false

        return true
    }

    override fun hashCode(): Int {
        return composeModifier.hashCode()
    }

    override fun toString(): String {
        return "HtgIconButtonModifierImpl(composeModifier=$composeModifier)"
    }

    fun getModifier(): Modifier = composeModifier

    /**
     * Building a new instance keeps the companion of LayoutModifier4, which delegates to a default
     * instance, always holding the empty Modifier.
     */
    override fun withModifier(newComposeModifier: Modifier): ModifierWrapper =
        LayoutModifier4Impl(newComposeModifier)
}
