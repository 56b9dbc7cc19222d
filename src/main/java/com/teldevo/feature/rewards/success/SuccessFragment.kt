/*
 * Hosts the rewards success screen in an MVI Compose fragment, getting its view model from the
 * saved-state factory.
 */
package com.teldevo.feature.rewards.success

import androidx.compose.runtime.Composable
import app.rewards.success.RewardsSuccessScreen
import app.rewards.success.RewardsSuccessViewModel
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class SuccessFragment : MviComposeFragment<FragmentState>() {
    override val viewModel: RewardsSuccessViewModel by lazyViewModel(this, RewardsSuccessViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Only the event dispatcher is passed, so the screen sends events to the view model but is
        // given no state here.
        RewardsSuccessScreen(viewModel::dispatchEvent)
    }
}
