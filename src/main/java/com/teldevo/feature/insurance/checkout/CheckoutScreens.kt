/*
 * Renders a checkout screen from a CheckoutScreenState as a scrolling column inside
 * CheckoutMainLayout: one bordered card per basket, a payment card, terms text and a full-width
 * action button. CheckoutScreen is the only public entry point. It passes the state down to the
 * private section composables and hands the back, edit-payment and next callbacks through
 * unchanged. The payment card switches between two layouts depending on whether
 * selectedPaymentMethod is null.
 */
package com.teldevo.feature.insurance.checkout

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import checkout.insurance.BannerHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import app.ui3.AppButton
import app.ui3.ClickableAnnotatedText
import app.ui3.SpacingSize
import app.ui3.topBarElevation
import app.ui.icon.AppIcon
import app.ui.icon.IconTint
import checkoutui.CheckoutMainLayout
import components.ButtonModifier
import app.ui3.ButtonStyle
import components.HtgText
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import app.theme4.IconSize
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import theme.HtgTheme

@Composable
private fun showBasketSection(basket: CheckoutScreenState.Basket) {
    // Clipping to the medium shape before drawing the border keeps the banner header and the
    // border inside the same rounded outline.
    HtgColumn(
        modifier = ColumnModifier.fillMaxWidth()
            .clip(HtgTheme.shapes.medium)
            .border(
                HtgTheme.spacing.hairline,
                HtgTheme.colors.border,
                HtgTheme.shapes.medium
            )
    ) {
        BannerHeader(basket.bannerHeaderUiState)
        HtgRow(modifier = RowModifier.fillMaxWidth().padding(HtgTheme.spacing.medium)) {
            HtgText(
                text = basket.bodyTitle,
                style = HtgTheme.typography.body
            )
            // The weighted spacer takes up all remaining row width, which pushes the price to the
            // right edge opposite the title.
            SizedSpacer(modifier = SpacerModifier.weight(1f))
            HtgText(
                text = basket.bodyPrice,
                style = HtgTheme.typography.body
            )
        }
    }
}

@Composable
private fun showPaymentMethod(paymentMethod: CheckoutScreenState.PaymentMethod) {
    HtgRow(verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription means accessibility services skip the icon; the title text
        // beside it carries the label.
        AppIcon(
            icon = paymentMethod.icon,
            size = IconSize.Medium,
            tint = IconTint.Inherit,
            contentDescription = null
        )
        SizedSpacer(width = HtgTheme.spacing.small)
        HtgText(
            text = paymentMethod.title,
            style = HtgTheme.typography.bodyEmphasis
        )
    }
}

@Composable
private fun showPaymentSection(
    state: CheckoutScreenState,
    onEditPaymentClick: () -> Unit
) {
    // The background is painted with the same shape used for the clip, and the padding is applied
    // after both, so the content sits inside the rounded fill.
    HtgColumn(
        modifier = ColumnModifier.fillMaxWidth()
            .background(HtgTheme.colors.background.secondary, HtgTheme.shapes.medium)
            .clip(HtgTheme.shapes.medium)
            .padding(HtgTheme.spacing.medium)
    ) {
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            HtgText(
                text = state.paymentMethodCardTitle,
                style = HtgTheme.typography.title
            )
            // Editing is offered only once a payment method has been selected
            if (state.selectedPaymentMethod != null) {
                SizedSpacer(modifier = SpacerModifier.weight(1f))
                AppButton(
                    onClick = onEditPaymentClick,
                    text = state.editPaymentMethodTitle,
                    style = ButtonStyle.Flat,
                    size = SpacingSize.Normal
                )
            }
        }
        SizedSpacer(height = HtgTheme.spacing.medium)
        // A selected method is shown on its own; otherwise every available method gets a row. For
        // example, three available methods with none selected give three rows with no spacers
        // between them, and an empty list leaves only the title and the select button.
        if (state.selectedPaymentMethod != null) {
            showPaymentMethod(state.selectedPaymentMethod)
        } else {
            state.availablePaymentMethods.forEach { paymentMethod ->
                showPaymentMethod(paymentMethod)
            }
        }
        // This button and the header's edit button both call onEditPaymentClick, but the null
        // check on selectedPaymentMethod means only one of them appears for any given state.
        if (state.selectedPaymentMethod == null) {
            SizedSpacer(height = HtgTheme.spacing.medium)
            AppButton(
                onClick = onEditPaymentClick,
                text = state.selectPaymentMethodTitle,
                size = SpacingSize.Small,
                style = ButtonStyle.Primary,
                modifier = ButtonModifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun CheckoutScreen(
    state: CheckoutScreenState,
    onBackClick: () -> Unit,
    onEditPaymentClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // The same scroll state drives the column's verticalScroll and topBarElevation, so the top
    // bar's elevation is derived from how far the column has scrolled.
    val scrollState = rememberScrollState()
    CheckoutMainLayout(
        title = state.title,
        topBarElevation = topBarElevation(scrollState),
        onClose = onBackClick
    ) {
        HtgColumn(
            modifier = ColumnModifier.fillMaxHeight()
                .verticalScroll(scrollState)
                .padding(HtgTheme.spacing.medium)
                .navigationBarsPadding()
        ) {
            // Each basket is followed by a medium spacer, so the payment card always sits one
            // spacing below the last basket; with no baskets, the payment card is the first item.
            state.baskets.forEach { basket ->
                showBasketSection(basket)
                SizedSpacer(height = HtgTheme.spacing.medium)
            }
            showPaymentSection(state, onEditPaymentClick)
            SizedSpacer(height = HtgTheme.spacing.medium)
            ClickableAnnotatedText(
                text = state.termsText,
                style = HtgTheme.typography.caption
            )
            // Pushes the next button to the bottom of the screen
            SizedSpacer(modifier = SpacerModifier.weight(1f))
            // This fixed gap keeps at least medium spacing between the terms and the button when
            // the weighted spacer above has no room left.
            SizedSpacer(height = HtgTheme.spacing.medium)
            // While isButtonEnabled is false the button is disabled, so onNextClick cannot be
            // triggered from it.
            AppButton(
                onClick = onNextClick,
                text = state.buttonTitle,
                style = ButtonStyle.Primary,
                enabled = state.isButtonEnabled,
                modifier = ButtonModifier.fillMaxWidth()
            )
        }
    }
}
