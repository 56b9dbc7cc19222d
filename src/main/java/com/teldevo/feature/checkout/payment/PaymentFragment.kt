/*
 * Shows the checkout payment Compose screen from the view model's UI state and sends every screen
 * event back through dispatchEvent. While the view exists, it also collects the same state flow
 * and keeps cookies in step with each state's URL.
 */
package com.teldevo.feature.checkout.payment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.di.CookieSynchronizer
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PaymentFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: PaymentViewModel by lazyViewModel(this, PaymentViewModel::class) { savedViewModelFactory }

    /**
     * Must be injected before the first state reaches StateCollector, because reading a lateinit
     * property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cookieProvider: CookieSynchronizer

    @Composable
    override fun composeContent() {
        val state by viewModel.uiState.collectAsState()
        // Every UI event raised by the screen is passed unchanged to the view model.
        CheckoutPaymentScreen(state, { viewModel.dispatchEvent(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(StateCollector(this@PaymentFragment))
        }
    }

    // Syncs cookies for the payment URL of every emitted state.
    private class StateCollector(
        private val fragment: PaymentFragment
    ) : FlowCollector<PaymentViewModel.State> {
        override suspend fun emit(value: PaymentViewModel.State) {
            fragment.cookieProvider.syncCookies(value.url)
        }
    }

}
