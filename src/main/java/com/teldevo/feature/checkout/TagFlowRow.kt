/*
 * Renders one payment icon for each entry of allPaymentsIcons, in list order; an empty list
 * renders nothing.
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import icon.IconImage
import app.ui.layout.RowScopeWrapper
import app.offers.price.PaymentIconFactory

internal class TagFlowRow(
    private val payment: CheckoutViewModel.Payment,
) {
    @Composable
    fun RowScopeWrapper.renderTagFlow() {
        payment.allPaymentsIcons.forEach { icon ->
            IconImage(
                icon = PaymentIconFactory.iconFor(icon)
            )
        }
    }
}
