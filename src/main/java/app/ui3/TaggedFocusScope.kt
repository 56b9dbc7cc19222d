package app.ui3

import androidx.compose.ui.focus.FocusRequester
import app.ui.modifier.FocusModifier
import app.ui.modifier.OnPositionedModifier
import app.ui.modifier.PaddingModifier
import app.ui.modifier.SizeModifier

/**
 * Modifier scope whose default instance delegates to [SearchFieldModifier].
 */
interface TaggedFocusScope :
    SizeModifier<TaggedFocusScope>,
    PaddingModifier<TaggedFocusScope>,
    FocusModifier<TaggedFocusScope>,
    OnPositionedModifier<TaggedFocusScope> {

    /**
     * Singleton default scope; each member forwards to one shared [SearchFieldModifier] created
     * with the companion, and debugInfo is read from it on every access.
     */
    companion object Default : TaggedFocusScope {
        private val delegate = SearchFieldModifier()

        override val debugInfo: Any? get() = delegate.debugInfo

        /**
         * with(delegate) makes the delegate the innermost receiver, so the labeled call reaches
         * its member extension; without it the call would resolve to this override and recurse.
         * Every member below follows the same pattern.
         */
        override fun TaggedFocusScope.sizeIn(
            minWidth: Float,
            minHeight: Float,
            maxWidth: Float,
            maxHeight: Float,
        ): TaggedFocusScope =
            with(delegate) { this@sizeIn.sizeIn(minWidth, minHeight, maxWidth, maxHeight) }

        override fun TaggedFocusScope.widthIn(
            minWidth: Float,
            maxWidth: Float,
        ): TaggedFocusScope =
            with(delegate) { this@widthIn.widthIn(minWidth, maxWidth) }

        override fun TaggedFocusScope.heightIn(
            minHeight: Float,
            maxHeight: Float,
        ): TaggedFocusScope =
            with(delegate) { this@heightIn.heightIn(minHeight, maxHeight) }

        override fun TaggedFocusScope.fillMaxSize(fraction: Float): TaggedFocusScope =
            with(delegate) { this@fillMaxSize.fillMaxSize(fraction) }

        override fun TaggedFocusScope.fillMaxWidth(fraction: Float): TaggedFocusScope =
            with(delegate) { this@fillMaxWidth.fillMaxWidth(fraction) }

        override fun TaggedFocusScope.fillMaxHeight(fraction: Float): TaggedFocusScope =
            with(delegate) { this@fillMaxHeight.fillMaxHeight(fraction) }

        override fun TaggedFocusScope.defaultMinSize(
            minWidth: Float,
            minHeight: Float,
        ): TaggedFocusScope =
            with(delegate) { this@defaultMinSize.defaultMinSize(minWidth, minHeight) }

        /**
         * Order is vertical then horizontal; both are Float, so swapped arguments still compile.
         */
        override fun TaggedFocusScope.padding(vertical: Float, horizontal: Float): TaggedFocusScope =
            with(delegate) { this@padding.padding(vertical, horizontal) }

        override fun TaggedFocusScope.padding(
            start: Float,
            top: Float,
            end: Float,
            bottom: Float,
        ): TaggedFocusScope =
            with(delegate) { this@padding.padding(start, top, end, bottom) }

        override fun TaggedFocusScope.tag(tag: String): TaggedFocusScope =
            with(delegate) { this@tag.tag(tag) }

        override fun TaggedFocusScope.focusRequester(focusRequester: FocusRequester): TaggedFocusScope =
            with(delegate) { this@focusRequester.focusRequester(focusRequester) }
    }
}
