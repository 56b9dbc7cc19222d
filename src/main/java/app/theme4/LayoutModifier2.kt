/*
 * Defines a layout modifier type that offers both the size and the padding operations, each
 * returning LayoutModifier2 so that calls can be chained. Its DefaultModifier companion does no
 * work of its own: each call goes to one private ModifierBuilder and the result is cast back to
 * LayoutModifier2. unwrap exposes whatever value that builder holds.
 */
package app.theme4

import androidx.compose.ui.unit.Dp
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

interface LayoutModifier2 : SizeModifier<LayoutModifier2>, PaddingModifier<LayoutModifier2> {

    // Default instance; every operation is forwarded to a ModifierBuilder.
    companion object DefaultModifier : LayoutModifier2 {
        /**
         * One builder is shared by every use of DefaultModifier, because the companion is a single
         * object.
         */
        private val delegate = ModifierBuilder()

        /**
         * Each override casts the builder's result; if the builder returned a value that is not a
         * LayoutModifier2, the cast would throw ClassCastException in the caller.
         */
        override fun size(m: LayoutModifier2, size: Dp): LayoutModifier2 =
            delegate.size(m, size) as LayoutModifier2

        override fun sizeIn(m: LayoutModifier2, minWidth: Dp, minHeight: Dp, maxWidth: Dp, maxHeight: Dp): LayoutModifier2 =
            delegate.sizeIn(m, minWidth, minHeight, maxWidth, maxHeight) as LayoutModifier2

        override fun fillMaxWidth(m: LayoutModifier2, fraction: Float): LayoutModifier2 =
            delegate.fillMaxWidth(m, fraction) as LayoutModifier2

        override fun widthIn(m: LayoutModifier2, minWidth: Dp, maxWidth: Dp): LayoutModifier2 =
            delegate.widthIn(m, minWidth, maxWidth) as LayoutModifier2

        override fun defaultMinSize(m: LayoutModifier2, minWidth: Dp, minHeight: Dp): LayoutModifier2 =
            delegate.defaultMinSize(m, minWidth, minHeight) as LayoutModifier2

        override fun fillMaxSize(m: LayoutModifier2, fraction: Float): LayoutModifier2 =
            delegate.fillMaxSize(m, fraction) as LayoutModifier2

        override fun fillMaxHeight(m: LayoutModifier2, fraction: Float): LayoutModifier2 =
            delegate.fillMaxHeight(m, fraction) as LayoutModifier2

        override fun heightIn(m: LayoutModifier2, minHeight: Dp, maxHeight: Dp): LayoutModifier2 =
            delegate.heightIn(m, minHeight, maxHeight) as LayoutModifier2

        override fun paddingEach(m: LayoutModifier2, start: Dp, top: Dp, end: Dp, bottom: Dp): LayoutModifier2 =
            delegate.paddingEach(m, start, top, end, bottom) as LayoutModifier2

        override fun paddingSymmetric(m: LayoutModifier2, horizontal: Dp, vertical: Dp): LayoutModifier2 =
            delegate.paddingSymmetric(m, horizontal, vertical) as LayoutModifier2

        /**
         * Returns the builder's underlying value typed as Any, so a caller must know what type it
         * holds before using it.
         */
        override fun unwrap(): Any = delegate.unwrap()
    }
}
