/*
 * Draws the payment banner as a full-width column with a thin rounded border and inner padding,
 * inside a column the caller supplies, and puts the banner text built from the same state inside
 * it.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import layout.HtgColumn
import theme.HtgTheme

class PaymentBannerSurface(
    private val state: PaymentScreenState,
) {
    @Composable
    fun renderContent(content: ColumnScope) {
        // The caller's ColumnScope is passed in as a value and used as receiver, so the banner
        // lands in that column.
        content.renderInScopeContent()
    }

    @Composable
    private fun ColumnScope.renderInScopeContent() {
        HtgColumn(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    shape = HtgTheme.shapes.medium,
                    width = HtgTheme.spacing.hairline,
                    color = HtgTheme.colors.border,
                ).padding(HtgTheme.spacing.medium),
        ) {
            PaymentBannerText(state).renderContent(this)
        }
    }
}
