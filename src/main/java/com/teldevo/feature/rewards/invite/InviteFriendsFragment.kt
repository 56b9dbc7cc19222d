/*
 * Puts the invite-friends Compose screen in a fragment. The view model's state is collected into
 * Compose state, and every event from the screen is passed to the view model unchanged.
 */
package com.teldevo.feature.rewards.invite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class InviteFriendsFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: RewardsInviteViewModel by lazyViewModel(this, RewardsInviteViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // collectAsState recomposes this content whenever the state value changes, so the screen
        // renders the latest state.
        val state by viewModel.state.collectAsState()
        InviteFriendsScreen(state) { viewModel.dispatchEvent(it) }
    }
}
