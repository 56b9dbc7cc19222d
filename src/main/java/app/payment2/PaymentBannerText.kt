/*
 * Shows the banner title in body style, with the price below it in emphasized title style,
 * directly in the caller's column.
 */
package app.payment2

import androidx.compose.runtime.Composable
import components.HtgText
import androidx.compose.foundation.layout.ColumnScope
import theme.HtgTheme
import theme.emphasized

class PaymentBannerText(
    private val state: PaymentScreenState,
) {
    @Composable
    fun renderContent(content: ColumnScope) {
        content.renderInScopeContent()
    }

    @Composable
    private fun ColumnScope.renderInScopeContent() {
        HtgText(state.bannerTitle, style = HtgTheme.typography.body)
        HtgText(
            state.bannerPrice,
            style = HtgTheme.typography.title.emphasized(),
        )
    }
}
