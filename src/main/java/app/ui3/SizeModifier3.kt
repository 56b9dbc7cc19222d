/*
 * Provides the size-only modifier as a singleton whose companion forwards each sizing operation to
 * a shared ComposeModifierWrapper. It uses the same `with(delegate)` and labeled-receiver pattern,
 * so the wrapper's member runs on the modifier being chained instead of recursing into the
 * companion.
 */
package app.ui3

import app.ui.modifier.SizeModifier

/**
 * Size modifier whose companion instance forwards every size operation
 * to a [ComposeModifierWrapper].
 */
interface SizeModifier3 : SizeModifier<SizeModifier3> {

    /**
     * Default SizeModifier3 instance, delegating to [ComposeModifierWrapper].
     */
    companion object SizeModifierImpl : SizeModifier3 {
        /**
         * The type argument SizeModifier3 lets the wrapper's members return this interface, so
         * each override can return the wrapper's result directly.
         */
        private val delegate = ComposeModifierWrapper<SizeModifier3>()

        /**
         * Only the delegate's unwrapped value is exposed; the companion adds nothing of its own.
         */
        override fun unwrap(): Any = delegate.unwrap()

        override fun SizeModifier3.defaultMinSize(minWidth: Float, minHeight: Float): SizeModifier3 =
            with(delegate) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        override fun SizeModifier3.fillMaxHeight(fraction: Float): SizeModifier3 =
            with(delegate) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun SizeModifier3.fillMaxSize(fraction: Float): SizeModifier3 =
            with(delegate) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun SizeModifier3.fillMaxWidth(fraction: Float): SizeModifier3 =
            with(delegate) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun SizeModifier3.heightIn(min: Float, max: Float): SizeModifier3 =
            with(delegate) { this@heightIn.heightIn(min, max) }

        override fun SizeModifier3.sizeIn(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): SizeModifier3 =
            with(delegate) { this@sizeIn.sizeIn(minWidth, minHeight, maxWidth, maxHeight) }

        override fun SizeModifier3.widthIn(min: Float, max: Float): SizeModifier3 =
            with(delegate) { this@widthIn.widthIn(min, max) }
    }
}
