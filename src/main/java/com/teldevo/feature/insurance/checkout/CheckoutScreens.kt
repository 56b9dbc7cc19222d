package com.teldevo.feature.insurance.checkout

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import checkout.insurance.BannerHeader
import components.ButtonModifier
import components.ButtonSize
import app.ui3.ButtonStyle
import components.HtgButton
import components.HtgRichText
import components.HtgText
import components.HtgTopBarLayout
import app.ui3.SizedSpacer
import app.ui3.SpacerModifier
import components.TopBarNavigation
import components.scrollTopBarElevation
import app.theme4.ContentColor
import icon.IconModifier
import app.theme4.IconSize
import app.theme4.drawIconWithSize
import layout.ColumnModifier
import layout.HtgColumn
import layout.HtgRow
import layout.RowModifier
import text.richTextStyle
import theme.HtgTheme

@Composable
private fun showBasketSection(basket: CheckoutScreenState.BasketItem) {
    HtgColumn(
        modifier = ColumnModifier.fillMaxWidth()
            .clip(HtgTheme.shapes.medium)
            .border(
                HtgTheme.dimensions.borderWidth,
                HtgTheme.colors.border.primary,
                HtgTheme.shapes.medium
            )
    ) {
        BannerHeader(basket.bannerHeaderUiState)
        HtgRow(modifier = RowModifier.fillMaxWidth().padding(HtgTheme.dimensions.spacingMedium)) {
            HtgText(
                text = basket.bodyTitle,
                style = HtgTheme.typography.body
            )
            // The weighted spacer pushes the price to the end of the row, opposite the title.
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
        drawIconWithSize(
            trailingIcon = paymentMethod.icon,
            contentSizeDp = IconSize.Medium,
            modifier = IconModifier.size(HtgTheme.dimensions.iconSize),
            colorFilter = ContentColor.UnspecifiedColor
        )
        SizedSpacer(width = HtgTheme.dimensions.spacingSmall)
        HtgText(
            text = paymentMethod.title,
            style = HtgTheme.typography.bodyBold
        )
    }
}

@Composable
private fun showPaymentSection(
    state: CheckoutScreenState,
    onEditPaymentClick: () -> Unit
) {
    HtgColumn(
        modifier = ColumnModifier.fillMaxWidth()
            .background(HtgTheme.backgrounds.secondary, HtgTheme.shapes.medium)
            .clip(HtgTheme.shapes.medium)
            .padding(HtgTheme.dimensions.spacingMedium)
    ) {
        HtgRow(verticalAlignment = Alignment.CenterVertically) {
            HtgText(
                text = state.paymentTitle,
                style = HtgTheme.typography.title
            )
            // Editing is offered only once a payment method has been selected
            if (state.selectedPaymentMethod != null) {
                SizedSpacer(modifier = SpacerModifier.weight(1f))
                HtgButton(
                    onClick = onEditPaymentClick,
                    text = state.editPaymentTitle,
                    style = ButtonStyle.Flat,
                    size = ButtonSize.Normal
                )
            }
        }
        SizedSpacer(height = HtgTheme.dimensions.spacingMedium)
        // With no selection, every available method is listed only for display, and the full-width
        // button below opens the same edit flow as the edit button.
        if (state.selectedPaymentMethod != null) {
            showPaymentMethod(state.selectedPaymentMethod)
        } else {
            state.availablePaymentMethods.forEach { paymentMethod ->
                showPaymentMethod(paymentMethod)
            }
        }
        if (state.selectedPaymentMethod == null) {
            SizedSpacer(height = HtgTheme.dimensions.spacingMedium)
            HtgButton(
                onClick = onEditPaymentClick,
                text = state.selectPaymentMethodTitle,
                size = ButtonSize.Small,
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
    // The same scroll state drives both the column's scrolling and the top bar elevation, so the
    // bar's elevation follows how far the content has scrolled.
    val scrollState = rememberScrollState()
    HtgTopBarLayout(
        title = state.title,
        navigation = TopBarNavigation.back(onBackClick),
        elevation = scrollTopBarElevation(scrollState)
    ) {
        HtgColumn(
            modifier = ColumnModifier.fillMaxHeight()
                .verticalScroll(scrollState)
                .padding(HtgTheme.dimensions.spacingMedium)
                .navigationBarsPadding()
        ) {
            // Each basket is followed by a gap, so the last one is also spaced from the payment
            // section; with no baskets the payment section comes first.
            state.baskets.forEach { basket ->
                showBasketSection(basket)
                SizedSpacer(height = HtgTheme.dimensions.spacingMedium)
            }
            showPaymentSection(state, onEditPaymentClick)
            SizedSpacer(height = HtgTheme.dimensions.spacingMedium)
            HtgRichText(
                text = state.termsText,
                style = richTextStyle(HtgTheme.typography.caption)
            )
            // Pushes the next button to the bottom of the screen
            SizedSpacer(modifier = SpacerModifier.weight(1f))
            // This fixed gap keeps the button apart from the terms text even when the weighted
            // spacer above gets no height because the content fills the screen.
            SizedSpacer(height = HtgTheme.dimensions.spacingMedium)
            HtgButton(
                onClick = onNextClick,
                text = state.buttonTitle,
                style = ButtonStyle.Primary,
                enabled = state.isNextEnabled,
                modifier = ButtonModifier.fillMaxWidth()
            )
        }
    }
}
