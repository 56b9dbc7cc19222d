/*
 * Hosts the account deletion confirmation screen: its Compose content turns the screen's cancel
 * and delete callbacks into events sent to DeleteAccountViewModel, which then handles navigation
 * and the deletion call.
 */
package com.teldevo.feature.profile.settings.deleteaccount.confirmation

import androidx.compose.runtime.Composable
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.settings.deleteaccount.DeleteAccountScreen
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel

internal class ConfirmationFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: DeleteAccountViewModel by lazyViewModel(this, DeleteAccountViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Cancel uses the shared GoBack navigation event, while delete sends the view model's own
        // DeleteClicked event, which onEventReceived routes to onDeleteRequested.
        DeleteAccountScreen(
            onCancel = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
            onDelete = { viewModel.dispatchEvent(DeleteAccountViewModel.DeleteAccountEvent.DeleteClicked) },
        )
    }
}
