/*
 * Renders a CustomAnnotatedString with Material 3 Text and sends taps to its clickable
 * annotations. Inline content is mapped by tag once per text. The latest layout is kept in state
 * from onTextLayout. A tap gesture turns the tap position into a character offset through that
 * layout and calls the first clickable annotation that covers it.
 */
package app.ui3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.ui.text.CustomAnnotatedString
import theme.HtgTheme

/**
 * Draws [text] in [style] (the colour is the style's, else the theme's neutral text colour) with its
 * inline content, and runs the callback of the clickable span under a tap.
 */
@Composable
fun ClickableAnnotatedText(
    text: CustomAnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = HtgTheme.typography.body,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Rebuilt only when text changes. Every inline item must be an InlineTextContent.
    val inlineContent = remember(text) {
        text.getInlineContentAnnotations().associate { it.tag to it.item as InlineTextContent }
    }
    // Stays null until the first layout pass, so a tap before then is ignored.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Without clickable spans no pointer input is installed, so taps reach the parent.
    val clickModifier = if (text.getClickableAnnotations().isEmpty()) {
        Modifier
    } else {
        // Keyed on text, so the gesture handler restarts with a new string.
        Modifier.pointerInput(text) {
            detectTapGestures { position ->
                val offset = layout?.getOffsetForPosition(position) ?: return@detectTapGestures
                // Queries one character: a tap at offset 5 checks the range 5 to 6.
                text.getClickableAnnotations(offset, offset + 1).firstOrNull()?.let {
                    (it.item as CustomAnnotatedString.ClickableAnnotation).callback()
                }
            }
        }
    }
    Text(
        text = text.annotatedString,
        modifier = modifier.then(clickModifier),
        color = if (style.color != Color.Unspecified) style.color else HtgTheme.colors.neutral,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = { layout = it },
        style = style,
    )
}
