/*
 * Hosts the payment methods Compose screen: the view model's state stream is collected into
 * Compose state and passed to the screen, while screen events go back to the view model's
 * dispatchEvent.
 */
package com.teldevo.feature.checkout.methods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.teldevo.feature.shared.base.compose.MviComposeFragment

import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class PaymentMethodsFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: PaymentMethodsViewModel by lazyViewModel(
        this,
        PaymentMethodsViewModel::class
    ) { savedViewModelFactory }

    @Composable
    override fun composeContent() = PaymentMethodsScreen(
        state = unwrapState(viewModel.getState().collectAsState()),
        onEvent = viewModel::dispatchEvent
    )

    /**
     * Reading value inside composition makes the screen recompose whenever the collected state
     * changes.
     */
    private fun unwrapState(state: State<PaymentMethodsViewModel.State>): PaymentMethodsViewModel.State =
        state.value
}
