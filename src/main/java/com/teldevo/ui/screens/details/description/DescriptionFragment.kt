package com.teldevo.ui.screens.details.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import mvi.ViewEvent
import app.screen.NavViewModel

internal class DescriptionFragment : MviComposeFragment<ViewEvent>() {

    override val viewModel: DescriptionViewModel by viewModelOf<DescriptionViewModel>()

    @Composable
    override fun composeContent() {

        // Recomposes on every emission of the view model's state flow.
        val state by viewModel.stateFlow.collectAsState()

        DescriptionScreen(state = state) {
            // Back is the only event this screen sends to the view model.
            viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
        }
    }
}
