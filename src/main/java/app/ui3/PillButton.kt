package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import components.HtgText
import theme.HtgTheme

/**
 * A rounded pill with one line of text. A selected pill gets the brand outline, a tinted fill and
 * brand-coloured text; an unselected one a plain border. A disabled pill takes no clicks and shows
 * its text in the subdued colour.
 */
@Composable
fun PillButton(
    onClick: () -> Unit,
    text: String,
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
) {
    val shape = HtgTheme.shapes.circle
    val accent = if (selected) HtgTheme.colors.brand else HtgTheme.colors.border
    Box(
        modifier = modifier
            .clip(shape)
            .border(HtgTheme.spacing.hairline, accent, shape)
            .background(if (selected) HtgTheme.colors.brand.copy(alpha = 0.1f) else Color.Transparent)
            .clickable(enabled = !disabled, onClick = onClick)
            .padding(horizontal = HtgTheme.spacing.large, vertical = HtgTheme.spacing.small),
        contentAlignment = Alignment.Center,
    ) {
        HtgText(
            text = text,
            style = HtgTheme.typography.bodyMedium,
            color = if (disabled) HtgTheme.colors.subdued else if (selected) HtgTheme.colors.brand else Color.Unspecified,
            maxLines = 1,
        )
    }
}
