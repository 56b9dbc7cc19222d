/*
 * Draws annotated text with BasicText and turns a tap into a call of the clickable span at the
 * tapped character. The text layout captured in onTextLayout maps the tap position to a character
 * offset, and that offset selects the annotation whose callback runs.
 */
package app.consent2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.ui.text.CustomAnnotatedString

/**
 * Draws [text] in [style] with its inline content (icons), and runs the callback of the clickable
 * span under a tap (the consent landing's privacy policy link).
 */
@Composable
internal fun ClickableAnnotatedText(text: CustomAnnotatedString, style: TextStyle) {
    // Keyed by tag so BasicText can place the inline item named in the string; if two annotations
    // share a tag, the later one wins.
    val inlineContent = text.getInlineContentAnnotations()
        .associate { it.tag to it.item as InlineTextContent }
    // Stays null until the first layout, and taps before then are ignored.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = text.annotatedString,
        modifier = Modifier.pointerInput(text) {
            detectTapGestures { position ->
                val offset = layout?.getOffsetForPosition(position) ?: return@detectTapGestures
                // The range covers only the tapped character: a tap on offset 12 asks for spans
                // over 12 to 13, and only the first match runs.
                text.getClickableAnnotations(offset, offset + 1).firstOrNull()?.let {
                    (it.item as CustomAnnotatedString.ClickableAnnotation).callback()
                }
            }
        },
        style = style,
        onTextLayout = { layout = it },
        inlineContent = inlineContent,
    )
}
