/*
 * Shows the payment error sheet as a Compose fragment with no status or navigation bar style and
 * with loading disabled. Composition collects the view model's state flow and maps each value
 * through the injected mapper. User actions go back to the view model as events: dismissing the
 * sheet sends OnDismissRequest, which sets isOpen to false, and closing the error sends a GoBack
 * navigation event.
 */
package com.teldevo.feature.checkout.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import javax.inject.Inject
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import di.payment.PaymentErrorSheet
import app.screen.NavViewModel
import app.booking.util.SystemBarStyle

class PaymentErrorSheetFragment : MviComposeFragment<FragmentState>() {

    override val statusBarStyle: SystemBarStyle? = null
    override val navigationBarStyle: SystemBarStyle? = null
    override val isLoadingEnabled: Boolean = false

    /**
     * Must be injected before composeContent runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentErrorSheetStateMapper: PaymentErrorSheetStateMapper

    override val viewModel: PaymentErrorSheetViewModel by lazyViewModel(this, PaymentErrorSheetViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // collectAsState recomposes the sheet each time the view model emits a new state.
        val state = viewModel.state.collectAsState()

        PaymentErrorSheet(
            state = paymentErrorSheetStateMapper.map(state.value),
            onSheetDismissed = {
                viewModel.dispatchEvent(PaymentErrorSheetViewModel.PaymentErrorSheetEvent.OnDismissRequest)
            },
            onErrorClosed = {
                viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
            },
        )
    }
}
