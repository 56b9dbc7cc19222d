/*
 * Shows the payment method picker: it collects the view model's state, turns it into screen state
 * through the injected formatter on each recomposition, and sends close and selection taps back to
 * the view model as events. The formatter is field-injected, so it has to be set before
 * composeContent runs.
 */
package com.teldevo.feature.insurance.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.feature.payment.PaymentMethodScreen
import app.screen.NavViewModel
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject

class PaymentMethodFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: PaymentMethodViewModel by lazyViewModel(this, PaymentMethodViewModel::class) { savedViewModelFactory }

    @Inject
    lateinit var paymentMethodScreenStateFormatter: PaymentMethodScreenStateFormatter

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()
        val screenState = paymentMethodScreenStateFormatter.format(state)
        PaymentMethodScreen(
            state = screenState,
            onCloseClick = remember(viewModel) {
                { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) }
            },
            onSelectPaymentMethod = remember(viewModel) {
                { paymentMethodId: String ->
                    viewModel.dispatchEvent(PaymentMethodViewModel.Event.PaymentMethodSelect(paymentMethodId))
                }
            },
        )
    }
}
