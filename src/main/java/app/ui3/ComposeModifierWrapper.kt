/*
 * Adapts a Compose Modifier to the SizeModifier3 size operations and to ModifierElement. Each
 * SizeModifier override casts its target to SizeModifier3 and hands it to an apply method. That
 * method passes this wrapper as the current element, plus the target and the arguments, to a
 * SizeModifier3.SizeModifierDefaults function and returns the result. The wrapped Modifier is
 * fixed at construction, and equality and hashing depend on it alone.
 */
package app.ui3

import androidx.compose.ui.Modifier
import app.ui.modifier.SizeModifier

/**
 * [SizeModifier3] backed by a Compose [Modifier].
 */
class ComposeModifierWrapper(
    private val composeModifier: Modifier = Modifier
) : SizeModifier3, app.ui.modifier.ModifierElement {

    /**
     * Throws ClassCastException when target does not implement SizeModifier3; every SizeModifier
     * override in this class has the same precondition.
     */
    override fun defaultMinSize(target: SizeModifier, minWidth: Float, minHeight: Float): SizeModifier {
        return applyDefaultMinSize(target as SizeModifier3, minWidth, minHeight)
    }

    override fun fillMaxWidth(target: SizeModifier, fraction: Float): SizeModifier {
        // The fraction goes to applyAlpha, which passes it unchanged to
        // SizeModifierDefaults.fillMaxWidth, so a fraction of 0.5 given here reaches the defaults
        // as 0.5.
        return applyAlpha(target as SizeModifier3, fraction)
    }

    override fun fillMaxHeight(target: SizeModifier, fraction: Float): SizeModifier {
        // Routes through applyZIndex to SizeModifierDefaults.fillMaxHeight with the fraction
        // unchanged.
        return applyZIndex(target as SizeModifier3, fraction)
    }

    override fun heightIn(target: SizeModifier, min: Float, max: Float): SizeModifier {
        return applyHeightIn(target as SizeModifier3, min, max)
    }

    override fun copyWith(newComposeModifier: Modifier): app.ui.modifier.ModifierWrapper {
        // Leaves this wrapper untouched; the caller gets a separate instance that holds only the
        // new Modifier.
        return ComposeModifierWrapper(composeModifier = newComposeModifier)
    }

    override fun toModifier(): Modifier {
        return this.composeModifier
    }

    fun applyDefaultMinSize(next: SizeModifier3, minWidth: Float, minHeight: Float): SizeModifier3 {
        val current = this
        // Arguments go in the order current element first, then the next one in the chain; every
        // apply method in this class keeps that order.
        return SizeModifier3.SizeModifierDefaults.defaultMinSize(current, next, minWidth, minHeight)
    }

    fun applyZIndex(next: SizeModifier3, zIndex: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.fillMaxHeight(current, next, zIndex)
    }

    fun applyRotate(next: SizeModifier3, rotation: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.fillMaxSize(current, next, rotation)
    }

    fun applyAlpha(next: SizeModifier3, alpha: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.fillMaxWidth(current, next, alpha)
    }

    fun applyHeightIn(next: SizeModifier3, min: Float, max: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.heightIn(current, next, min, max)
    }

    override fun sizeIn(target: SizeModifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): SizeModifier {
        return applySizeIn(target as SizeModifier3, minWidth, minHeight, maxWidth, maxHeight)
    }

    fun applySizeIn(next: SizeModifier3, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.sizeIn(current, next, minWidth, minHeight, maxWidth, maxHeight)
    }

    fun applyWidthIn(next: SizeModifier3, min: Float, max: Float): SizeModifier3 {
        val current = this
        return SizeModifier3.SizeModifierDefaults.widthIn(current, next, min, max)
    }

    override fun widthIn(target: SizeModifier, min: Float, max: Float): SizeModifier {
        return applyWidthIn(target as SizeModifier3, min, max)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeModifierWrapper) return false
        // Two wrappers are equal exactly when their Compose modifiers compare equal, which agrees
        // with hashCode below, since it hashes only that Modifier.
        if (this.composeModifier != other.composeModifier) return false
        return true
    }

    override fun hashCode(): Int {
        return this.composeModifier.hashCode()
    }

    override fun toString(): String {
        return "HtgStarModifierImpl(composeModifier=" + this.composeModifier + ")"
    }

    override fun fillMaxSize(target: SizeModifier, fraction: Float): SizeModifier {
        // Routes through applyRotate to SizeModifierDefaults.fillMaxSize with the fraction passed
        // as is.
        return applyRotate(target as SizeModifier3, fraction)
    }

    override fun unwrap(): Any? {
        // The result is whatever ModifierElementDefaults.unwrap gives for this wrapper; this
        // method does not read composeModifier itself.
        return app.ui.modifier.ModifierElement.ModifierElementDefaults.unwrap(this)
    }

}
