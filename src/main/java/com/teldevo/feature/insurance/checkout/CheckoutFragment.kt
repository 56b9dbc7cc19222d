/*
 * Renders the insurance checkout screen in Compose. The view model's state flow is collected, then
 * the injected CheckoutScreenStateMapper turns it into screen state for CheckoutScreen. That
 * screen's back, edit-payment and next callbacks each dispatch one event back to the same view
 * model.
 */
package com.teldevo.feature.insurance.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import javax.inject.Inject
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel

class CheckoutFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: CheckoutViewModel by lazyViewModel(this, CheckoutViewModel::class) { savedViewModelFactory }

    @Inject
    lateinit var screenStateFormatter: CheckoutScreenStateMapper

    private fun onCloseClick() = viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)

    private fun onConfirmClick() = viewModel.dispatchEvent(
        CheckoutViewModel.Action.EditPaymentClick
    )

    /**
     * The next button sends NextClick, which saves the basket and opens the payment.
     */
    private fun onRetryClick() = viewModel.dispatchEvent(CheckoutViewModel.Action.NextClick)

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()
        // When the mapper returns null, nothing is drawn until a later state maps to a value.
        val formattedState = screenStateFormatter.map(state)

        formattedState?.let {
            CheckoutScreen(
                state = it,
                onBackClick = remember(viewModel) { ::onCloseClick },
                onEditPaymentClick = remember(viewModel) { ::onConfirmClick },
                onNextClick = remember(viewModel) { ::onRetryClick }
            )
        }
    }

}
