/*
 * Maps the view model state into what PaymentMethodScreen draws: a localized title, one entry per
 * payment option with its value as id and its label as title, and the selected id passed through
 * unchanged. Every entry gets the same credit card icon.
 */
package com.teldevo.feature.insurance.paymentmethod

import androidx.compose.runtime.Composable
import app.feature.payment.PaymentMethodScreenState
import app.icon.IconIds
import app.resources.StringResourceIds
import app.theme2.getString
import app.ui.material.IconDrawables
import com.teldevo.feature.insurance.checkout.CheckoutScreenState
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

class PaymentMethodScreenStateFormatter @Inject constructor() {

    @Composable
    fun format(
        viewModelState: PaymentMethodViewModel.State,
    ): PaymentMethodScreenState {
        val title = getString(StringResourceIds.app_addon_payment_method_title)
        // An empty option list gives an empty screen list, and the id that the screen sends back
        // on selection is the option's value.
        val paymentMethods = viewModelState.paymentOptions.map { paymentOption ->
            CheckoutScreenState.PaymentMethod(
                id = paymentOption.value,
                title = paymentOption.label,
                icon = IconDrawables.of(IconIds.ic_credit_card),
            )
        }.toImmutableList()
        return PaymentMethodScreenState(
            title = title,
            paymentMethods = paymentMethods,
            selectedPaymentMethodId = viewModelState.selectedPaymentMethodId,
        )
    }
}
