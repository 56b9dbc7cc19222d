package com.teldevo.feature.rewards.faq

import androidx.compose.runtime.Composable
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.rewards.faq.RewardsFaqViewModel
import faq.faqScreen
import fragmentviewmodel.FragmentState
import app.screen.NavViewModel

class RewardsFaqFragment : MviComposeFragment<FragmentState>() {

    override val viewModel by lazyViewModel(this, this, RewardsFaqViewModel::class)

    @Composable
    override fun composeContent() {
        // The screen's only callback means back; it is sent to the view model as an event rather
        // than handled here.
        faqScreen {
            viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
        }
    }
}
