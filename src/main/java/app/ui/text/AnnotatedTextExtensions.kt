package app.ui.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.TextUnit

//// string builder houses:
fun CustomAnnotatedString.AnnotatedStringBuilder.appendCarriageReturn() = appendText("\r")
/**
 * Plain text only. No annotation is opened or closed.
 */
fun CustomAnnotatedString.AnnotatedStringBuilder.appendLineFeed() = appendText("\n")
fun CustomAnnotatedString.AnnotatedStringBuilder.inlineContentAnnotation(
    width: TextUnit,
    height: TextUnit,
    placeholderVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center,
    alternativeText: String = "{inline_content_placeholder}",
    children: @Composable (String) -> Unit
) = addInlineContent(
    InlineTextContent(Placeholder(width, height, placeholderVerticalAlign), children),
    alternativeText = alternativeText
)
// endregion

// annotated string extensions:
// region
/**
 * Returns a new string with all occurrences of [oldValue] substituted for [newValue].
 *
 *
 * @param oldValue the character sequence to search for.
 * @param ignoreCase `true` to ignore character case when matching the string.
 */
fun CustomAnnotatedString.replace(oldValue: String, newValue: CustomAnnotatedString, ignoreCase: Boolean = false): CustomAnnotatedString {
    // A match found here does not return this. With no match, the same instance is returned below.
    var occurrenceIndex = indexOf(oldValue, startIndex = 0, ignoreCase)
    // FAST PATH: no match
    if (occurrenceIndex < 0) return this

    val builder = CustomAnnotatedString.AnnotatedStringBuilder()

    var i = 0
    do {
        // Copies the text before the match, then newValue, and resumes after the match.
        // Annotations lying only inside the matched text are dropped, and ones spanning it are
        // clipped to each side.
        builder.appendAnnotatedString(subSequence(i, occurrenceIndex))
        builder.appendAnnotatedString(newValue)
        i = occurrenceIndex + oldValue.length
        if (occurrenceIndex >= length) break
        occurrenceIndex = indexOf(oldValue, startIndex = occurrenceIndex + oldValue.length.coerceAtLeast(1), ignoreCase)
    } while (occurrenceIndex != -1)

    // The tail after the last match may be empty.
    builder.appendAnnotatedString(subSequence(i, length))
    return builder.build()
}

/**
 * Returns a copy of string with all its characters converted to uppercase according to
 * [localeList], including annotations if any
 *
 * @param localeList a LocaleList to use for the conversion.
 */
fun CustomAnnotatedString.toUpperCase(localeList: LocaleList = LocaleList.current): CustomAnnotatedString {
    // Custom annotations are carried over with the same offsets.
    return CustomAnnotatedString(annotatedString.toUpperCase(localeList), customAnnotations)
}

// endregion
