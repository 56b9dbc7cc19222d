/*
 * Hosts the profile screen in a fragment. The view model's UI state flow is collected as Compose
 * state, and each value is mapped through profileScreenStateFormatter into the screen's state.
 * Screen callbacks are routed back to view-model methods.
 */
package com.teldevo.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class ProfileFragment : MviComposeFragment<FragmentState>() {
    override val viewModel by lazyViewModel(this, ProfileViewModel::class) { savedViewModelFactory }
    /**
     * This must be assigned before composeContent runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileScreenStateFormatter: ProfileUiStateMapper

    @Composable
    override fun composeContent() {
        val state by viewModel.uiStateFlow.collectAsState()

        // buildUiState is called during composition and is not remembered, so the mapping is
        // redone on every recomposition of this content.
        ProfileScreen(
            state = profileScreenStateFormatter.buildUiState(state),
            onSignInClick = viewModel::onSignUpClicked,
            onSignOutClick = viewModel::onLogoutClicked,
            onHostSignInClick = viewModel::onHostLoginClicked,
            onListEntryClick = viewModel::onListEntryClicked,
        )
    }
}
