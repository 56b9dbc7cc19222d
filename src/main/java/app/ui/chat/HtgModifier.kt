/*
 * Provides a modifier type that combines size and padding operations, with a companion Default
 * that implements every operation by passing it to one private ModifierChain. Each override
 * reissues the same call on its receiver inside the chain's scope, and the modifier property reads
 * the chain's current value. All calls made through Default therefore share that single chain.
 */
package app.ui.chat

import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

interface HtgModifier :
    SizeModifier<HtgModifier>,
    PaddingModifier<HtgModifier> {
    companion object Default : HtgModifier {
        /**
         * One instance held by the companion, so it is shared by every caller that starts from
         * HtgModifier.Default.
         */
        private val chain = ModifierChain<HtgModifier>()

        override val modifier: Any
            get() = chain.modifier

        /**
         * with(chain) puts the chain's scope ahead of Default's, so the call resolves there
         * instead of back into this override; the labelled this keeps the original receiver.
         */
        override fun HtgModifier.defaultMinSize(minWidth: Float, minHeight: Float): HtgModifier =
            with(chain) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        override fun HtgModifier.fillMaxHeight(fraction: Float): HtgModifier =
            with(chain) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun HtgModifier.fillMaxSize(fraction: Float): HtgModifier =
            with(chain) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun HtgModifier.fillMaxWidth(fraction: Float): HtgModifier =
            with(chain) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun HtgModifier.heightIn(
            min: Float,
            max: Float,
        ): HtgModifier =
            with(chain) { this@heightIn.heightIn(min, max) }

        override fun HtgModifier.padding(
            start: Float,
            top: Float,
            end: Float,
            bottom: Float,
        ): HtgModifier =
            with(chain) { this@padding.padding(start, top, end, bottom) }

        override fun HtgModifier.padding(
            horizontal: Float,
            vertical: Float,
        ): HtgModifier = with(chain) { this@padding.padding(horizontal, vertical) }

        override fun HtgModifier.sizeIn(
            minWidth: Float,
            maxWidth: Float,
            minHeight: Float,
            maxHeight: Float,
        ): HtgModifier = with(chain) { this@sizeIn.sizeIn(minWidth, maxWidth, minHeight, maxHeight) }

        override fun HtgModifier.widthIn(
            min: Float,
            max: Float,
        ): HtgModifier =
            with(chain) { this@widthIn.widthIn(min, max) }
    }
}
