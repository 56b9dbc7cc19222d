/*
 * Renders the voucher list by collecting the view model's state flow and converting each emission
 * through the injected mapper. Screen events are passed back to the view model.
 */
package com.teldevo.feature.rewards.vouchers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject

/**
 * Displays a list of user's vouchers.
 *
 * @property voucherScreenStateMapper The mapper that converts ViewModel state into VoucherScreenState.
 */
class VouchersFragment : MviComposeFragment<FragmentState>() {
    /**
     * Set by injection; if it is read before assignment, lateinit access throws.
     */
    @Inject
    lateinit var voucherScreenStateMapper: VoucherScreenStateMapper

    override val viewModel: VouchersViewModel by lazyViewModel(this, VouchersViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Each new state triggers recomposition, so the mapping runs again on every emission.
        val state by viewModel.state.collectAsState()
        VouchersListScreen(
            state = voucherScreenStateMapper.toScreenState(state),
            eventCallback = { viewModel.dispatchEvent(it) },
        )
    }
}
