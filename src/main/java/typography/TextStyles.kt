package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The weight variants of one text style: [regular] is the style at normal weight.
 */
class TextStyles(val regular: TextStyle)

@Composable
fun rememberTextStyles(style: TextStyle): TextStyles = remember(style) {
    TextStyles(regular = style.copy(fontWeight = FontWeight.Normal))
}
