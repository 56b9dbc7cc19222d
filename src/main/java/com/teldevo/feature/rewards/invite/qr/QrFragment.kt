/*
 * Shows the invite QR screen in Compose. It reads the QR view model's state flow, passes the saved
 * URL as the QR data, and turns share, copy and back taps into events sent to that view model.
 */
package com.teldevo.feature.rewards.invite.qr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import com.teldevo.feature.rewards.invite.qr.QrViewModel.QrViewModelEvent
import fragmentviewmodel.FragmentState
import app.rewards.InviteUiState
import app.rewards.ShareInviteContent
import app.screen.NavViewModel

class QrFragment : MviComposeFragment<FragmentState>() {
    private val viewModelLazy = savedViewModel(QrViewModel::class)

    /**
     * Narrows the lazily created view model to QrViewModel so composeContent can read its
     * stateFlow.
     */
    override val viewModel: QrViewModel
        get() = viewModelLazy.value as QrViewModel

    @Composable
    override fun composeContent() {
        val state = viewModel.stateFlow.collectAsState().value

        ShareInviteContent(
            state = InviteUiState(qrData = state.qrUrl),
            onShareLinkClicked = eventAction(QrViewModelEvent.OnShareLinkClick),
            onCopyLinkClicked = eventAction(QrViewModelEvent.OnCopyLinkClick),
            onBackClicked = eventAction(NavViewModel.NavigationEvent.GoBack),
        )
    }
}
