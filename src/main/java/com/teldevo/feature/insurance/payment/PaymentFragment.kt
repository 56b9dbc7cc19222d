/*
 * Shows the payment web page in Compose. Each new view model state is turned into screen state by
 * the formatter. The interceptor is passed to the screen as its web view command, and its cancel
 * action is wired to dispatch PaymentSuccess. That event makes the view model reload the basket
 * and move on. Both lateinit fields must be set before composition, or their first read throws.
 */
package com.teldevo.feature.insurance.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.payment2.PaymentScreen
import app.payment2.PaymentUrlInterceptor
import app.screen.NavViewModel

class PaymentFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: PaymentViewModel by lazyViewModel(this, PaymentViewModel::class) { savedViewModelFactory }

    lateinit var paymentScreenStateFormatter: PaymentScreenStateFormatter

    lateinit var basketCheckoutSuccessTrackingCommand: PaymentUrlInterceptor

    @Composable
    override fun composeContent() {

        // Keyed on the interceptor, so the action is registered once per instance rather than on
        // every recomposition.
        LaunchedEffect(basketCheckoutSuccessTrackingCommand) {
            basketCheckoutSuccessTrackingCommand.setOnCancelAction {
                viewModel.dispatchEvent(PaymentViewModel.PaymentAction.PaymentSuccess)
            }
        }

        // Collecting the flow here makes the screen recompose on each new state.
        val viewModelState = viewModel.viewModelState.collectAsState().value

        PaymentScreen(
            state = paymentScreenStateFormatter.format(viewModelState),
            webViewCommand = basketCheckoutSuccessTrackingCommand,
            onBackClick = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) }
        )
    }

}
