/*
 * Builds styled text in two phases. Each append adds plain text and, when spans are given, records
 * the piece's start offset with its spans. build then creates a SpannableStringBuilder from the
 * full text and applies every recorded span over its own piece's range.
 */
package app.search.util

import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpannableTextBuilder {
    private val segments: MutableList<Segment> = ArrayList()
    private val text: StringBuilder = StringBuilder()

    /**
     * The spans should not be re-used in multiple segments or the builder uses.
     */
    private fun appendSegment(
            segmentText: String,
            spans: List<ParcelableSpan>
    ): SpannableTextBuilder {

        // A piece without spans records no segment and only extends the text.
        if (spans.isNotEmpty()) {
            // The start offset is taken before the append, so appending "b" after "aa" records
            // start 2 and its spans cover 2 to 3.
            segments.add(Segment(segmentText, text.length, spans))
        }
        text.append(segmentText)

        return this
    }


    fun append(text: String, vararg spans: ParcelableSpan): SpannableTextBuilder =
            appendSegment(text, spans.asList())

    fun build(): SpannableStringBuilder {

        val spannableStringBuilder = SpannableStringBuilder(text.toString())
        for (segment in segments) {
            segment.applySpans(spannableStringBuilder)
        }
        return spannableStringBuilder
    }

    /**
     * Returns only the plain text, without any spans.
     */
    override fun toString(): String = text.toString()

    private class Segment(
            private val text: String,
            private val start: Int,
            private val spans: List<ParcelableSpan>
    ) {
        fun applySpans(spanStringBuilder: SpannableStringBuilder) {
            for (span in spans) {
                // With INCLUSIVE_EXCLUSIVE, text later inserted at the segment's start takes the
                // style, but text inserted at its end does not.
                spanStringBuilder.setSpan(span, start, start + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
