/*
 * Extension helpers on SpannableStringBuilder that insert text or an image placeholder and attach
 * spans to the inserted range. The replace helpers all go through replaceRangeWithSpans, which
 * replaces a range and then covers the new text with setSpans.
 */
package app.context

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View

/**
 * The text is appended before builderAction runs. The finished builder is then copied into an
 * immutable SpannedString, which is what callers receive.
 */
inline fun buildSpannedString(text: CharSequence, builderAction: (SpannableStringBuilder.() -> Unit)) =
    SpannableStringBuilder().apply {
        append(text)
        builderAction()
    }.let { SpannedString(it) }

fun SpannableStringBuilder.clickableSpan(onClick: (View) -> Unit): ClickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)
}

fun SpannableStringBuilder.appendImage(drawable: Drawable) = apply {
    val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    val index = length
    append(" ")
    // The span covers only the one space just appended. For example, at length 5 it spans 5 to 6,
    // and the image is drawn in place of that space.
    setSpan(imageSpan, index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.replaceRangeWithSpans(start: Int, end: Int, text: CharSequence, vararg spans: Any) = run {
    replace(start, end, text)
    setSpans(start, start + text.length, *spans)
}

/** Replaces only first occurrence. */
fun SpannableStringBuilder.replaceText(textToReplace: String, text: CharSequence, span: Any) =
    replaceFirstWithSpans(textToReplace, text, span)

fun SpannableStringBuilder.replaceFirstWithSpans(textToReplace: String, text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    // indexOf gives -1 when textToReplace is absent, and replace then throws for the negative
    // index.
    val start = indexOf(textToReplace)
    return replaceRangeWithSpans(start, start + textToReplace.length, text, *spans)
}

/**
 * Replaces every occurrence of textToReplace with text carrying span; text without it stays as it is. Each
 * occurrence gets the same span object, so with several occurrences only the last keeps it.
 */
fun SpannableStringBuilder.replaceTextWithSpan(textToReplace: String, text: CharSequence, span: Any) = apply {
    var start = indexOf(textToReplace)
    while (start >= 0) {
        replaceRangeWithSpans(start, start + textToReplace.length, text, span)
        // The search resumes after the inserted text, so a replacement that itself contains
        // textToReplace is not matched again.
        start = indexOf(textToReplace, start + text.length)
    }
}

fun SpannableStringBuilder.setSpans(start: Int, end: Int, vararg spans: Any) = apply {
    for (span in spans) {
        setSpan(span, start, end, 0)
    }
}
