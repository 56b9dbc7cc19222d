package com.teldevo.feature.insurance.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import javax.inject.Inject
import mvi.UiEvent
import app.screen.NavViewModel

class CheckoutFragment : MviComposeFragment<UiEvent>() {

    override val viewModel by lazyViewModel<CheckoutViewModel>()

    @Inject
    lateinit var screenStateFormatter: CheckoutScreenStateMapper

    private fun onCloseClick() = viewModel.sendEvent(NavViewModel.NavigationEvent.GoBack)

    private fun onConfirmClick() = viewModel.sendEvent(
        CheckoutViewModel.Action.EditPaymentClick
    )

    /**
     * Retry sends NextClick again, repeating the step that led to the error.
     */
    private fun onRetryClick() = viewModel.sendEvent(CheckoutViewModel.Action.NextClick)

    @Composable
    override fun renderThemed() {
        val state by viewModel.state.collectAsState()
        val formattedState = screenStateFormatter.map(state)

        // While the mapper returns null, nothing is drawn for this frame.
        formattedState?.let {
            // remember(viewModel) keeps each callback the same object across recompositions, so
            // CheckoutScreen is not handed new lambdas every frame.
            CheckoutScreen(
                screenState = it,
                onCloseClick = remember(viewModel) { ::onCloseClick },
                onConfirmClick = remember(viewModel) { ::onConfirmClick },
                onRetryClick = remember(viewModel) { ::onRetryClick }
            )
        }
    }

}
