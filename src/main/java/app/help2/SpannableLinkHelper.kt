package app.help2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan

/**
 * Appends [substringStart] with its [substringLink] placeholder replaced by [link],
 * which is made clickable with [clickableSpan].
 */
fun SpannableStringBuilder.appendLink(
    clickableSpan: ClickableSpan,
    substringStart: String,
    substringLink: String,
    link: String
): SpannableStringBuilder {
    // Only the first occurrence of the placeholder becomes the link.
    val textBeforeLink = substringStart.substringBefore(substringLink)
    val textAfterLink = substringStart.substringAfter(substringLink)

    // The length before the link is the span start, so only the link text is clickable.
    // INCLUSIVE_EXCLUSIVE grows the span for text inserted at its start but not at its end.
    append(textBeforeLink).length.let { length ->
        append(link)
        setSpan(clickableSpan, length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return append(textAfterLink)
}
