/*
 * Shows the outcome of account deletion. It collects the view model's state flow and renders a top
 * bar whose texts come from ResultScreenStateFormatter, while closing dispatches GoBack, which
 * ResultViewModel turns into a SurveyBackStackPopper route.
 */
package com.teldevo.feature.profile.settings.deleteaccount.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel
import settings.compose.TopBar

class ResultFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: ResultViewModel by lazyViewModel(this, ResultViewModel::class) { savedViewModelFactory }

    /**
     * This must be assigned before composeContent runs, because format is called on it whenever
     * the collected state recomposes.
     */
    lateinit var resultScreenStateFormatter: ResultScreenStateFormatter

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()
        TopBar(
            state = resultScreenStateFormatter.format(state),
            onCloseClicked = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
        )
    }
}
