/*
 * Hosts the Compose checkout screen. It collects the view model's state and wraps it with a price
 * timeline model before rendering. It also forwards payment-method results and snackbar messages,
 * and ties an expiry check to pause and resume.
 */
package com.teldevo.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.booking.summary.HtgTimelinePriceState
import app.checkout3.CheckoutExpiry
import app.config2.DataLoader
import app.offers.price.OfferPriceModelFactory
import com.teldevo.feature.checkout.methods.PaymentMethodsDestination
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import payment.methods.nav.ResultKey

class CheckoutFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: CheckoutViewModel by lazyViewModel(this, CheckoutViewModel::class) { savedViewModelFactory }

    /**
     * These lateinit fields must be injected before composeContent, onPause or onResume run;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var compositionPriceStateFactory: OfferPriceModelFactory
    @Inject internal lateinit var checkoutProviderReloader: CheckoutExpiry
    @Inject internal lateinit var analytics: DataLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including re-creation from saved state, so each fragment
        // instance registers its own listener.
        registerResultListener()
    }

    private fun registerResultListener() {
        // The result is cast without a check, so a result of any other type throws
        // ClassCastException.
        PaymentMethodsDestination.showForResult(this, resultKey = ResultKey.CHECKOUT) { onMethodSelected(it as PaymentMethodsDestination.Arguments) }
    }

    private fun onMethodSelected(arguments: PaymentMethodsDestination.Arguments) {
        // Only the change is signalled; none of the selected arguments reach the view model.
        viewModel.dispatchEvent(CheckoutViewModel.Event.OnPaymentInfoChange)
    }

    @Composable
    override fun composeContent() {
        // collectAsState makes the screen recompose whenever the view model emits a new state.
        val uiState by viewModel.state.collectAsState()
        CheckoutScreen(
            CheckoutScreenState(
                uiState,
                HtgTimelinePriceState(
                    compositionPriceStateFactory.createModel(
                        info = uiState.offerPriceInfo,
                        showIncludingTaxes = true
                    ),
                    uiState.deposits.toImmutableList(),
                    uiState.paymentTimeline.toImmutableList(),
                    0
                )
            ),
            viewModel::dispatchEvent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; a
        // null message throws at the !! operator.
        viewModel.snackbarMessages.observe(viewLifecycleOwner) { showMessage(view, it!!) }
    }

    private fun showMessage(view: View, message: String) {
        genericErrorSnackBarInteractor.makeSnackbar(message, view)
    }

    override fun onPause() {
        super.onPause()
        // The fetch time recorded here is what the next refreshIfExpired call in onResume checks
        // against.
        checkoutProviderReloader.recordFetchTime()
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope, so the refresh is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            checkoutProviderReloader.refreshIfExpired()
        }
    }
}
