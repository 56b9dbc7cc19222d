/*
 * Immutable UI model for the checkout screen: one Basket per basket item, the payment methods
 * offered and the one selected, the terms text and labels, and the button state.
 */
package com.teldevo.feature.insurance.checkout

import checkout.insurance.BannerHeaderUiState
import bridge.TypedBridge
import kotlinx.collections.immutable.ImmutableList
import app.ui.text.CustomAnnotatedString

data class CheckoutScreenState(
    val title: String,
    val baskets: ImmutableList<Basket>,
    val paymentMethodCardTitle: String,
    val availablePaymentMethods: ImmutableList<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?,
    val editPaymentMethodTitle: String,
    val selectPaymentMethodTitle: String,
    val termsText: CustomAnnotatedString,
    val isButtonEnabled: Boolean,
    val buttonTitle: String,
) {

    data class Basket(
        val bannerHeaderUiState: BannerHeaderUiState,
        val bodyTitle: String,
        val bodyPrice: String,
    )

    /**
     * id holds the payment option value, which the mapper compares with the active option value to
     * pick the selected method.
     */
    data class PaymentMethod(
        val id: String,
        val title: String,
        val icon: TypedBridge,
    )
}
