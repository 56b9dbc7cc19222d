package com.teldevo.feature.insurance.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import theme.stringResource
import app.di.EnvironmentProvider
import app.payment2.PaymentScreenState
import app.resources.StringResourceIds

class PaymentScreenStateFormatter(
    private val sdkEnvironmentProvider: EnvironmentProvider
) {

    @Composable
    fun format(viewModelState: PaymentViewModel.State): PaymentScreenState {
        // The user agent is read once and kept while this stays in composition, so later
        // environment changes are not picked up.
        val userAgent = remember {
            sdkEnvironmentProvider.requireEnvironment().state.userAgent.value
        }

        return PaymentScreenState(
            title = stringResource(StringResourceIds.app_addon_payment_title),
            bannerTitle = viewModelState.selectedOptions.joinToString("\n") { it.title },
            bannerPrice = viewModelState.totalPrice?.label.orEmpty(),
            url = viewModelState.url,
            userAgent = userAgent

        )
    }

}
