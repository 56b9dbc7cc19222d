/*
 * Declares a modifier scope that brings together size, padding, focus and positioning builders,
 * and gives it a companion default that forwards each member it overrides to one private
 * SearchFieldModifier. Each override opens the delegate with with(delegate) and calls the same
 * extension on the caller's own receiver, so the delegate builds every result.
 */
package app.ui3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import app.ui.modifier.FocusModifier
import app.ui.modifier.OnPositionedModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier
import app.ui.modifier.TaggedModifier

/**
 * Modifier scope whose default instance delegates to [SearchFieldModifier].
 */
interface TaggedFocusScope :
    SizeModifier,
    PaddingModifier,
    FocusModifier,
    OnPositionedModifier {

    /**
     * Singleton default scope; each member forwards to one shared [SearchFieldModifier] created
     * with the companion, and holder is read from it on every access.
     */
    companion object Default : TaggedFocusScope {
        /**
         * Created once with the companion, so every call made through Default shares this one
         * instance and any state it keeps.
         */
        private val delegate = SearchFieldModifier()

        override val holder: Any get() = delegate.holder

        /**
         * Inside with(delegate) a bare this would be the delegate, so the this@sizeIn label keeps
         * the caller's SizeModifier as the receiver of the forwarded call.
         */
        override fun SizeModifier.sizeIn(
            minWidth: Dp,
            minHeight: Dp,
            maxWidth: Dp,
            maxHeight: Dp,
        ): SizeModifier =
            with(delegate) { this@sizeIn.sizeIn(minWidth, minHeight, maxWidth, maxHeight) }

        override fun SizeModifier.widthIn(
            min: Dp,
            max: Dp,
        ): SizeModifier =
            with(delegate) { this@widthIn.widthIn(min, max) }

        override fun SizeModifier.heightIn(
            min: Dp,
            max: Dp,
        ): SizeModifier =
            with(delegate) { this@heightIn.heightIn(min, max) }

        /**
         * The fraction passes through unchanged, and any range checking is left to the delegate.
         */
        override fun SizeModifier.fillMaxSize(fraction: Float): SizeModifier =
            with(delegate) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun SizeModifier.fillMaxWidth(fraction: Float): SizeModifier =
            with(delegate) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun SizeModifier.fillMaxHeight(fraction: Float): SizeModifier =
            with(delegate) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun SizeModifier.defaultMinSize(
            minWidth: Dp,
            minHeight: Dp,
        ): SizeModifier =
            with(delegate) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        /**
         * Order is horizontal then vertical; both are Dp, so swapped arguments still compile.
         */
        override fun PaddingModifier.padding(horizontal: Dp, vertical: Dp): PaddingModifier =
            with(delegate) { this@padding.padding(horizontal, vertical) }

        /**
         * Start and end go through as given, so any layout-direction handling is the delegate's.
         */
        override fun PaddingModifier.padding(
            start: Dp,
            top: Dp,
            end: Dp,
            bottom: Dp,
        ): PaddingModifier =
            with(delegate) { this@padding.padding(start, top, end, bottom) }

        /**
         * Overriding tagged here means TaggedModifier's extension comes from one of the listed
         * supertypes.
         */
        override fun TaggedModifier.tagged(tag: String): TaggedModifier =
            with(delegate) { this@tagged.tagged(tag) }

        /**
         * The caller's FocusRequester goes straight to the delegate, and Default creates none of
         * its own.
         */
        override fun FocusModifier.focusRequester(focusRequester: FocusRequester): FocusModifier =
            with(delegate) { this@focusRequester.focusRequester(focusRequester) }
    }
}
