package com.teldevo.feature.profile.settings.deleteaccount.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import app.screen.NavViewModel
import settings.compose.DeleteAccountTopBar

class ResultFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ResultViewModel by viewModelOf()

    /**
     * Must be assigned before composeContent first runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultScreenStateFormatter: ResultScreenStateFormatter

    @Composable
    override fun composeContent() {
        // Collected as Compose state, so the texts are rebuilt whenever state changes.
        val state by viewModel.state.collectAsState()
        DeleteAccountTopBar.TopBar(
            texts = resultScreenStateFormatter.format(state),
            onClose = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
        )
    }
}
