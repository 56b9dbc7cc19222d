/*
 * Builds a row whose flat costs-and-cancellation button sits at the trailing edge; clicking it
 * emits CostsClick through the supplied callback.
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import components.Button
import app.ui3.ButtonStyle
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.ui.layout.RowScopeWrapper
import app.resources.StringResourceIds
import theme.HtgTheme
import theme.stringResource

internal class CostsCancellationRow(
    private val onClick: (CheckoutViewModel.Event) -> Unit
) {
    @Composable
    fun RowScopeWrapper.renderCostsCancellationRow() {
        SizedSpacer(
            width = HtgTheme.spacing.medium
        )
        // The weighted spacer takes all leftover width, which pushes the button right, between two
        // fixed medium gutters.
        SizedSpacer(
            modifier = SpacerModifier.weight(1f)
        )
        Button(
            onClick = { sendCostsCancellationClick(onClick) },
            text = stringResource(StringResourceIds.app_booking_offer_costs_and_cancellation_cta),
            buttonStyle = ButtonStyle.Flat
        )
        SizedSpacer(
            width = HtgTheme.spacing.medium
        )
    }

    /**
     * CostsClick is referenced without arguments, so every click sends the same event with no
     * payload.
     */
    private fun sendCostsCancellationClick(eventCallback: (CheckoutViewModel.Event) -> Unit) {
        eventCallback(
            CheckoutViewModel.Event.CostsClick
        )
    }
}
