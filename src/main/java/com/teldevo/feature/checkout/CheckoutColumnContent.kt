/*
 * Lays out the checkout column from top to bottom: the offer price card, the personal details
 * card, the payment method card, then either a loading indicator or the book-and-pay button, then
 * a discount tooltip, with medium spacers between them. The state and price state are read at
 * render time. Every user action is forwarded through the one event callback.
 */
package com.teldevo.feature.checkout

import androidx.compose.runtime.Composable
import app.ui3.SizedSpacer
import app.ui.layout.AnimatedColumnScope
import loading.LoadingComposables
import app.booking.summary.HtgTimelinePriceState
import theme.HtgTheme

internal class CheckoutColumnContent(
    private val state: CheckoutViewModel.State2,
    private val priceState: HtgTimelinePriceState,
    private val eventCallback: (CheckoutViewModel.Event) -> Unit
) {
    @Composable
    fun AnimatedColumnScope.renderCheckoutColumn() {
        showOfferPriceCard(
            state.offer,
            priceState,
            eventCallback,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        showPersonalDetailsCard(
            state.personalDetails,
            eventCallback,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        showPaymentMethodCard(
            state.payment,
            eventCallback,
        )
        SizedSpacer(height = HtgTheme.spacing.medium)
        // The two AnimatedVisibility blocks use opposite conditions, so the loader shows and the
        // pay button hides while isDataReloading is true, and the reverse otherwise.
        AnimatedVisibility(visible = state.isDataReloading,
            label = "LoadingAnimation",
            content = LoadingComposables.Singletons.loadingContent()
        )
        AnimatedVisibility(visible = !state.isDataReloading,
            label = "FooterAnimation"
        ){
            showBookAndPayButton(
                state,
                eventCallback,
            )
        }
        SizedSpacer(height = HtgTheme.spacing.medium)
        // The tooltip's trailing callback always sends isActive = false, so it can only close the
        // discount info, never open it.
        showDiscountTooltip(state) {
            sendCollapseEvent(eventCallback)
        }
    }

    private fun sendCollapseEvent(eventCallback: (CheckoutViewModel.Event) -> Unit) {
        eventCallback(
            CheckoutViewModel.Event.DiscountInfoStateChange(
                isActive = false
            )
        )
    }
}
