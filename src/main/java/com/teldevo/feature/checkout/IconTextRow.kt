/*
 * Shows the active payment method as an icon followed by a bold label.
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import app.ui3.ClickableText
import components.TextModifier
import icon.IconImage
import app.ui.layout.RowScopeWrapper
import app.offers.price.PaymentIconFactory
import app.checkout3.beforeDoubleUnderscore
import theme.HtgTheme

internal class IconTextRow(
    private val payment: CheckoutViewModel.Payment,
) {
    @Composable
    fun RowScopeWrapper.renderIconTextRow() {
        // activeType may be null; the icon factory then receives null and the label falls back to
        // an empty string, so the row still renders.
        val activeMethod = payment.activeType
        IconImage(
            icon = PaymentIconFactory.iconFor(activeMethod?.beforeDoubleUnderscore()),
        )
        ClickableText(
            text = activeMethod?.label.orEmpty(),
            modifier = TextModifier.padding(horizontal = HtgTheme.spacing.small),
            style = HtgTheme.typography.contentFontBold
        )
    }
}
