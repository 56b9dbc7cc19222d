package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.HtgText
import theme.HtgTheme

/**
 * A rounded pill with [text]: a selected pill is outlined and labelled in the brand colour, an
 * unselected one in the theme's border and text colours.
 */
@Composable
fun PillButton(
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val contentColor = if (selected) HtgTheme.colors.brand else HtgTheme.colors.neutral
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        color = HtgTheme.colors.surface,
        contentColor = contentColor,
        border = BorderStroke(
            if (selected) HtgTheme.spacing.tiny else HtgTheme.spacing.hairline,
            if (selected) HtgTheme.colors.brand else HtgTheme.colors.border,
        ),
    ) {
        HtgText(
            text = text,
            modifier = Modifier.padding(horizontal = HtgTheme.spacing.small, vertical = HtgTheme.spacing.xxSmall),
            style = HtgTheme.typography.bodyMedium,
            color = contentColor,
        )
    }
}
