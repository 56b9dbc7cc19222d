/*
 * Wraps a Compose AnnotatedString as a CharSequence. Length and indexing go through overridable
 * hooks (textLength, charAtIndex), while hashCode and toString defer to the wrapped string.
 * AnnotatedRange records a tagged item over a non-reversed span. AnnotatedBuilderBase forwards
 * styling and appending to an AnnotatedString.Builder so that subclasses can intercept each call.
 */
package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

// CharSequence backed by an AnnotatedString.
abstract class AnnotatedCharSequence(val annotatedString: AnnotatedString) : CharSequence {
    private val text = annotatedString.text

    open val textLength: Int = annotatedString.length
    /**
     * Length is final but reads the open textLength, so a subclass changes the reported length by
     * overriding textLength rather than length.
     */
    final override val length: Int get() = textLength
    final override fun get(index: Int): Char = charAtIndex(index)
    override fun hashCode(): Int = annotatedString.hashCode()

    open fun charAtIndex(index: Int): Char = annotatedString[index]
    override fun toString(): String = annotatedString.toString()

    data class AnnotatedRange(
        val item: Any?,
        val start: Int,
        val end: Int,
        val tag: String
    ) {
        init {
            // Empty ranges such as (4, 4) are accepted, while (5, 3) throws
            // IllegalArgumentException.
            require(start <= end) { "Reversed range is not supported" }
        }

        override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
    }

    abstract class AnnotatedBuilderBase(val builder: AnnotatedString.Builder) : Appendable {
        open fun addStyle(style: SpanStyle, start: Int, end: Int) {
            builder.addStyle(style, start, end)
        }

        open fun pushSpanStyle(style: SpanStyle) = builder.pushStyle(style)
        open fun pushParagraphStyle(style: ParagraphStyle) = builder.pushStyle(style)
        open fun pop(index: Int) = builder.pop(index)

        open fun appendText(text: String) = builder.append(text)
        open val length get() = builder.length
        /**
         * The apply calls return this builder, so appends can be chained.
         */
        override fun append(c: Char): AnnotatedBuilderBase = apply { builder.append(c) }
        override fun append(sequence: CharSequence): AnnotatedBuilderBase =
            apply { builder.append(sequence) }

        override fun append(
            sequence: CharSequence,
            startIndex: Int,
            endIndex: Int
        ): AnnotatedBuilderBase =
            apply { builder.append(sequence, startIndex, endIndex) }
    }
}
