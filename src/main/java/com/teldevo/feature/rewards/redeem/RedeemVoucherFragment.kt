/*
 * Hosts the voucher redeem screen. It maps the view model's state through RedeemVoucherUiMapper
 * into screen state and sends every UI event back to the view model. Redeem errors that carry a
 * known code get a specific snackbar message, and all other errors use the base fragment's
 * handling.
 */
package com.teldevo.feature.rewards.redeem

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.booking.error.matchesErrorCode
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import com.teldevo.sdk.model.error.ModelError
import fragmentviewmodel.FragmentState

class RedeemVoucherFragment : MviComposeFragment<FragmentState>() {

    private val viewModelLazy = savedViewModel(RedeemVoucherViewModel::class)

    override val viewModel: RedeemVoucherViewModel
        get() = viewModelLazy.value as RedeemVoucherViewModel

    /**
     * Must be assigned before composeContent or showError runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapper: RedeemVoucherUiMapper

    @Composable
    override fun composeContent() {
        val uiState by viewModel.state.collectAsState()
        RedeemScreen(mapper.toUiState(uiState), onEvent = { viewModel.dispatchEvent(it) })
    }

    override fun showError(view: View, error: Throwable) {
        // Only a ModelError that matchesErrorCode accepts takes this path; an unlisted subcategory
        // still gets the generic redeem text from the mapper.
        if (error is ModelError && error.matchesErrorCode()) {
            genericErrorSnackBarInteractor.makeSnackbar(getString(mapper.errorMessageRes(error)), view)
        } else {
            super.showError(view, error)
        }
    }
}
