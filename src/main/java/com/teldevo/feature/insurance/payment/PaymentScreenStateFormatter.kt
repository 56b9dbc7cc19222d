package com.teldevo.feature.insurance.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import composeresources.string
import app.di.EnvironmentProvider
import app.payment2.PaymentScreenState
import app.resources.StringResourceIds

class PaymentScreenStateFormatter(
    private val sdkEnvironmentProvider: EnvironmentProvider
) {

    @Composable
    fun format(viewModelState: PaymentViewModel.State): PaymentScreenState {
        // The locale is read once and kept while this stays in composition, so later environment
        // changes are not picked up.
        val userLocale = remember {
            sdkEnvironmentProvider.requireEnvironment().requestParams().locale().value
        }

        return PaymentScreenState(
            title = StringResourceIds.app_addon_payment_title.string,
            options = viewModelState.selectedOptions.joinToString("\n") { it.title },
            price = viewModelState.totalPrice?.label().orEmpty(),
            url = viewModelState.url,
            userLocale = userLocale

        )
    }

}
