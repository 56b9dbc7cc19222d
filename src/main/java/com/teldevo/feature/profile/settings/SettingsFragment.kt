/*
 * Hosts the Compose settings screen by collecting the view model's state flow, mapping each state
 * through the mapper, and passing the result to SettingsScreen. UI callbacks go back as events:
 * row clicks and version long-presses as SettingsViewModel events, and back as a navigation event.
 */
package com.teldevo.feature.profile.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.screen.NavViewModel
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class SettingsFragment : MviComposeFragment<FragmentState>() {
    /**
     * Must be assigned before composeContent runs, since it is used on every recomposition.
     */
    lateinit var settingsScreenStateFormatter: SettingsScreenStateMapper

    override val viewModel: SettingsViewModel by lazyViewModel(this, SettingsViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // collectAsState recomposes this content each time the flow emits a new state.
        val state by viewModel.stateFlow.collectAsState()

        SettingsScreen(
            state = settingsScreenStateFormatter.toScreenState(state),
            onItemClicked = { id -> viewModel.dispatchEvent(SettingsViewModel.Event.OnItemClicked(id)) },
            onVersionCodeLongClicked = { version ->
                viewModel.dispatchEvent(SettingsViewModel.Event.OnVersionCodeLongClicked(version))
            },
            onBackClicked = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) }
        )
    }
}
