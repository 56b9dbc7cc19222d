/*
 * Pairs an AnnotatedString with a list of custom ranges, either clickable callbacks or inline
 * content, and keeps those ranges aligned with the text through slicing and building.
 * AnnotatedStringBuilder records ranges as text is appended. A push or addInlineContent opens a
 * range at the current length, popAnnotation closes it, and build gives any still-open range the
 * final length as its end. subSequence and the range getters select ranges with intersects, which
 * also admits some empty ranges. subSequence then clips each selected range and shifts it to the
 * slice's origin.
 */
package app.ui.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import app.ui.text.AnnotatedCharSequence.AnnotatedRange
import kotlin.math.max
import kotlin.math.min

class CustomAnnotatedString(
    baseAnnotatedString: AnnotatedString,
    val customAnnotations: List<AnnotatedRange> = emptyList()
) : AnnotatedCharSequence(baseAnnotatedString) {
    constructor(text: String) : this(AnnotatedString(text))
    constructor() : this("")


    // True if [start2, end2] lies inside [start, end]; when both end together, both or neither must be empty.
    private fun containsRange(start: Int, end: Int, start2: Int, end2: Int): Boolean {
        // For example, (0,5) contains (2,5), but not the empty (5,5), because only one of the two
        // ranges is empty. (3,3) does contain (3,3).
        return start <= start2 && end2 <= end && !(end == end2 && ((start2 == end2) != (start == end)))
    }

    // True if the ranges overlap or one contains the other.
    private fun intersects(start: Int, end: Int, start2: Int, end2: Int): Boolean {
        // A positive-length overlap is needed unless one range contains the other. (0,5) and (5,8)
        // don't intersect. The empty (2,2) inside (0,5) does.
        return maxOf(start, start2) < minOf(end, end2)
                || containsRange(start, end, start2, end2)
                || containsRange(start2, end2, start, end)
    }

    fun plus(other: CustomAnnotatedString) =
        CustomAnnotatedString(
            annotatedString + other.annotatedString,
            customAnnotations + other.customAnnotations
        )

    /**
     * Returns a new CustomAnnotatedString that represents a substring of this char sequence,
     * with the annotations that intersect the range from [startIndex] up to [endIndex]
     *
     * @param startIndex the start index (inclusive).
     * @param endIndex the end index (exclusive).
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CustomAnnotatedString {
        require(startIndex <= endIndex) { "start ($startIndex) should be less or equal to end ($endIndex)" }
        // Asking for the whole span returns this same instance with no copying.
        return if (startIndex == 0 && endIndex == length) this
        else CustomAnnotatedString(
            annotatedString.subSequence(startIndex, endIndex),
            customAnnotations.filterAndShiftAnnotations(startIndex, endIndex)
        )
    }

    private fun List<AnnotatedRange>.filterAndShiftAnnotations(
        start: Int,
        end: Int
    ): List<AnnotatedRange> {
        require(start <= end) { "start ($start) should be less than or equal to end ($end)" }
        // Clipping then shifting: the range (2,8) sliced to (4,10) becomes (max(4,2)-4,
        // min(10,8)-4) = (0,4).
        return filter { intersects(start, end, it.start, it.end) }
            .map {
                AnnotatedRange(
                    item = it.item,
                    start = max(start, it.start) - start,
                    end = min(end, it.end) - start,
                    tag = it.tag
                )
            }
    }

    open class AnnotatedStringBuilder(baseBuilder: AnnotatedString.Builder = AnnotatedString.Builder()) :
        AnnotatedBuilderBase(baseBuilder) {
        /**
         * This stack holds ranges whose end is not yet set. The annotations list holds every range
         * in insertion order and shares the same objects, so setting end on pop updates both.
         */
        private val openAnnotations: ArrayList<MutableAnnotatedRange> = arrayListOf()
        private val annotations: ArrayList<MutableAnnotatedRange> = arrayListOf()

        /**
         * The default tag is evaluated at call time as the number of ranges recorded so far.
         */
        fun addInlineContent(
            inlineTextContent: InlineTextContent,
            tag: String = annotations.size.toString(),
            alternativeText: String = "{inline_content_placeholder}"
        ) {
            val annotation = MutableAnnotatedRange(item = inlineTextContent, start = length, tag = tag)
            openAnnotations += annotation
            annotations += annotation
            builder.appendInlineContent(tag, alternativeText)
            // The range opens before the placeholder text is appended and closes right after, so
            // it covers exactly the appended alternative text.
            popAnnotation()
        }

        /// overridden house:
        override fun append(c: Char): AnnotatedStringBuilder =
            apply { super.append(c) }

        override fun append(sequence: CharSequence): AnnotatedStringBuilder =
            apply { super.append(sequence) }

        override fun append(
            sequence: CharSequence,
            startIndex: Int,
            endIndex: Int
        ): AnnotatedStringBuilder =
            apply { super.append(sequence, startIndex, endIndex) }

        // custom house:
        /**
         * Appends a CustomAnnotatedString to this builder. All annotations being chosen
         * and shifted and added to the created annotatedStringBuilder
         */
        fun appendAnnotatedString(customAnnotatedString: CustomAnnotatedString) {
            // The offset is captured before appending, so copied ranges move to their new
            // positions. For example, (0,3) appended after 10 characters becomes (10,13).
            val offset = builder.length
            customAnnotatedString.customAnnotations.forEach {
                this.annotations += MutableAnnotatedRange(
                    it.item,
                    it.start + offset,
                    it.end + offset,
                    it.tag
                )
            }
            builder.append(customAnnotatedString.annotatedString)
        }

        fun popAnnotation() {
            if (openAnnotations.isEmpty()) {
                error("Nothing to pop.")
            }
            // Closes the innermost open range at the current text length.
            openAnnotations.removeAt(openAnnotations.size - 1).end = length
        }

        fun popToIndex(index: Int) {
            // The index is a stack slot such as the one pushClickable returned. Every range from
            // the top down to and including it is popped.
            check(index < openAnnotations.size) { "$index should be less than ${openAnnotations.size}" }
            while (openAnnotations.size - 1 >= index) {
                popAnnotation()
            }
        }

        /**
         * Opens a range at the current length and returns its stack position for later use with
         * popToIndex.
         */
        fun pushClickable(tag: String, onClick: () -> Unit): Int {
            val annotation = MutableAnnotatedRange(ClickableAnnotation(onClick), start = length, tag = tag)
            openAnnotations += annotation
            annotations += annotation
            return openAnnotations.size - 1
        }

        fun build(): CustomAnnotatedString {
            return CustomAnnotatedString(
                baseAnnotatedString = builder.toAnnotatedString(),
                customAnnotations = annotations.map { it.toAnnotatedRange(length) }
            )
        }

        private data class MutableAnnotatedRange(
            val item: Any?,
            val start: Int,
            var end: Int = Int.MIN_VALUE, // Item.end is set while item is popped
            val tag: String = ""
        ) {
            fun toAnnotatedRange(fallbackEnd: Int): AnnotatedRange {
                val correctedEnd = if (end != Int.MIN_VALUE) end else fallbackEnd
                // This only fails if the fallback passed in is itself the sentinel.
                check(correctedEnd != Int.MIN_VALUE) { "Item.end should be set first" }
                return AnnotatedRange(item, start, correctedEnd, tag)
            }

            override fun toString(): String = "MutableRange(item=$item, start=$start, end=$end, tag=$tag)"
        }
    }

    /**
     * Returns clickable ranges that meet [start, end] under the same intersects rule that
     * subSequence uses.
     */
    fun getClickableAnnotations(
        start: Int = 0,
        end: Int = this.length
    ): List<AnnotatedRange> =
        customAnnotations
            .filter { it.item is ClickableAnnotation }
            .filter { intersects(start, end, it.start, it.end) }

    /**
     * Returns inline-content ranges, filtered the same way as the clickable ones.
     */
    fun getInlineContentAnnotations(
        start: Int = 0,
        end: Int = this.length
    ): List<AnnotatedRange> =
        customAnnotations
            .filter { it.item is InlineTextContent }
            .filter { intersects(start, end, it.start, it.end) }

    /**
     * Two instances are equal when both the styled text and the full range list, in order, are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAnnotatedString) return false

        if (annotatedString != other.annotatedString) return false
        if (customAnnotations != other.customAnnotations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Combines the wrapped string's hash with the range list, matching the two fields that
        // equals compares.
        result = 31 * result + customAnnotations.hashCode()
        return result
    }

    /**
     * Equality defers to the callback's own equals, so two annotations holding the same lambda
     * instance compare equal, and so do the strings that carry them.
     */
    class ClickableAnnotation(val callback: () -> Unit) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickableAnnotation) return false

            if (callback != other.callback) return false

            return true
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }

        override fun toString(): String {
            return "Clickable(callback=$callback)"
        }
    }
}
