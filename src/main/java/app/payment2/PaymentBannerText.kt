package app.payment2

import androidx.compose.runtime.Composable
import components.HtgText
import app.ui.layout.AnimatedColumnScope
import theme.emphasized
import app.theme2.CompositionLocals

class PaymentBannerText(
    private val state: PaymentScreenState,
) {
    @Composable
    fun renderContent(content: AnimatedColumnScope) {
        content.renderInScopeContent()
    }

    @Composable
    private fun AnimatedColumnScope.renderInScopeContent() {
        // The banner title in body style is stacked above the price in emphasized title style
        // within the caller's column.
        HtgText(state.bannerTitle, style = CompositionLocals.typography.body)
        HtgText(
            state.bannerPrice,
            style = emphasized(CompositionLocals.typography.title),
        )
    }
}
