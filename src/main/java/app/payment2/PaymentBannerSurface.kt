package app.payment2

import androidx.compose.runtime.Composable
import app.ui.layout.AnimatedColumnScope
import layout.HtgColumn
import layout.HtgModifier
import app.theme2.CompositionLocals

class PaymentBannerSurface(
    private val state: PaymentScreenState,
) {
    @Composable
    fun renderContent(content: AnimatedColumnScope) {
        content.renderInScopeContent()
    }

    @Composable
    private fun AnimatedColumnScope.renderInScopeContent() {
        HtgColumn(
            modifier = HtgModifier
                .fillMaxWidth()
                .border(
                    shape = CompositionLocals.shapes.default,
                    width = CompositionLocals.spacings.thin,
                    color = CompositionLocals.colors.onSurface.disabled(),
                ).padding(CompositionLocals.spacings.default),
        ) {
            PaymentBannerText(state).renderContent(this)
        }
    }
}
