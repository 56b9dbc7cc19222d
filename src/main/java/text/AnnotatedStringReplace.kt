package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This text with every occurrence of [placeholder] swapped for [replacement], keeping the styles of
 * both; the text is returned unchanged when it has no [placeholder].
 */
fun AnnotatedString.replace(placeholder: String, replacement: AnnotatedString): AnnotatedString {
    if (placeholder.isEmpty() || !text.contains(placeholder)) return this
    return buildAnnotatedString {
        var start = 0
        var index = text.indexOf(placeholder, start)
        while (index >= 0) {
            append(this@replace.subSequence(start, index))
            append(replacement)
            start = index + placeholder.length
            index = text.indexOf(placeholder, start)
        }
        append(this@replace.subSequence(start, text.length))
    }
}
