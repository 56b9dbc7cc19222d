/*
 * Wraps caller content in a full-width column that centers its children horizontally and draws a
 * hairline border in the theme's outline color and card shape. PriceSummaryCard uses it as the
 * frame for its price summary.
 */
package app.booking.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import layout.HtgColumn
import theme.HtgTheme

@Composable
fun CenteredColumn(
    content: @Composable ColumnScope.() -> Unit
) {
    HtgColumn(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                HtgTheme.spacing.hairline,
                HtgTheme.colors.outline,
                HtgTheme.shapes.card
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
