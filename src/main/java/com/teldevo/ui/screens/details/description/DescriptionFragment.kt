/*
 * Hosts the description screen in a fragment. It collects the view model's state flow as Compose
 * state, redraws DescriptionScreen on each emission, and turns a back click into a GoBack
 * navigation event.
 */
package com.teldevo.ui.screens.details.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel

internal class DescriptionFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: DescriptionViewModel by lazyViewModel(this, DescriptionViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {

        val state by viewModel.stateFlow.collectAsState()

        DescriptionScreen(state = state) {
            viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
        }
    }
}
