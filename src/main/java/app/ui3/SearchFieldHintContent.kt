/*
 * Shows the hint text held in the shared state inside a box, in the given colour and at the body
 * size from the theme's text styles.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals
import app.ui.layout.BoxLayoutScope

/** Box content showing the text held by [state] in [color]. */
internal class SearchFieldHintContent(
    private val color: Color,
    private val state: MutableState<String?>,
) {
    @Composable
    fun BoxLayoutScope.Content() {
        // When getStateText returns null, an empty string is shown in its place.
        val text = getStateText(state) ?: ""
        ClickableString(
            text = text,
            fontSize = CompositionLocals.getTextStyles().body(),
            fontColor = color,
        )
    }
}
