/*
 * Wraps a Compose Modifier so that the ModifierDefaults operations can build on it. Each operation
 * goes through copyWith, which returns a new instance around the extended modifier and leaves this
 * one unchanged.
 */
package app.theme4

import androidx.compose.ui.Modifier
import app.ui.modifier.ModifierElement
import app.ui.modifier.ModifierWrapper

// Padding, size and graphics-layer operations come from the ModifierDefaults implementations.
internal class GradientModifier(
    override val composeModifier: Modifier
) : ModifierDefaults,
    ModifierElement {

    /**
     * Starts from the empty Modifier, so chained operations begin with no prior elements.
     */
    constructor() : this(Modifier.Companion)

    val modifier: Modifier get() = composeModifier

    override fun copyWith(newComposeModifier: Modifier): ModifierWrapper =
        GradientModifier(newComposeModifier)

    override fun toString() = "HtgGradientModifierImpl(composeModifier=$composeModifier)"

    /**
     * Two instances are equal exactly when their wrapped modifiers are equal, which keeps this
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GradientModifier) return false

        if (composeModifier != other.composeModifier) return false

        return true
    }

    override fun hashCode(): Int {
        return composeModifier.hashCode()
    }
}
