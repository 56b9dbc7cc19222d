/*
 * Builds the sheet's screen state. The message is always the same string resource and is not
 * chosen by errorId; only isOpen comes from the view model state.
 */
package com.teldevo.feature.checkout.error

import androidx.compose.runtime.Composable
import theme.getString
import app.resources.StringResourceIds
import di.payment.PaymentErrorSheetScreenState

class PaymentErrorSheetStateMapper {

    @Composable
    fun map(
        state: PaymentErrorSheetViewModel.State,
    ): PaymentErrorSheetScreenState =
        PaymentErrorSheetScreenState(
            errorMessage = getString(StringResourceIds.app_jm_payment_error),
            isOpen = state.isOpen
        )
}
