/*
 * Puts the rewards FAQ Compose screen in a fragment and turns the screen's back callback into a
 * GoBack navigation event sent to the view model.
 */
package com.teldevo.feature.rewards.faq

import androidx.compose.runtime.Composable
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.rewards.faq.RewardsFaqViewModel
import app.rewards.faq.RewardsFaqScreen.faqScreen
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel

class RewardsFaqFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: RewardsFaqViewModel by lazyViewModel(this, RewardsFaqViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Only a callback is passed to the screen. No view model state is collected here, unlike
        // the invite fragment.
        faqScreen {
            viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
        }
    }
}
