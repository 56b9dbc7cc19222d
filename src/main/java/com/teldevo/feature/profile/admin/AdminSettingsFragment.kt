/*
 * Renders the admin settings screen in Compose by turning the view model's UI state into an
 * immutable screen state and each screen callback into a view model event. Most callbacks dispatch
 * directly, but clicks pass through a handler that intercepts the power user ID item to show an
 * input dialog. The dialog's confirmed value is sent as its own event.
 */
package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import kotlinx.collections.immutable.toImmutableList
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import app.screen.NavViewModel.NavigationEvent

class AdminSettingsFragment : MviComposeFragment<FragmentState>() {

    private val viewModelDelegate = lazyViewModel(this, AdminSettingsViewModel::class) { savedViewModelFactory }

    override val viewModel: AdminSettingsViewModel
        get() = viewModelDelegate.value

    @Composable
    private fun rememberItemClickHandler(powerUserId: String): (String) -> Unit {
        // rememberSaveable keeps the dialog open across activity recreation, so a rotation does
        // not lose it.
        var isPowerUserIdDialogOpen by rememberSaveable { mutableStateOf(false) }

        if (isPowerUserIdDialogOpen) {
            PowerUserIdDialog(powerUserId) { newValue ->
                isPowerUserIdDialogOpen = false
                // The dialog closes on every result, but a null result sends no event.
                if (newValue != null) {
                    viewModel.dispatchEvent(AdminSettingsViewModel.Event.OnUserPowerIdChange(newValue))
                }
            }
        }

        // Rebuilt on each composition, this lambda captures the saveable dialog flag and can open
        // the dialog.
        return { uniqueItemId ->
            // The power user ID item opens an input dialog instead of being handled as a regular item click
            if (uniqueItemId == "Power User ID") {
                isPowerUserIdDialogOpen = true
            } else {
                viewModel.dispatchEvent(AdminSettingsViewModel.Event.OnItemClick(uniqueItemId))
            }
        }
    }

    @Composable
    override fun composeContent() {
        val state by viewModel.uiState.collectAsState()
        // Each new uiState emission triggers recomposition, which rebuilds the immutable tab and
        // section lists.
        val screenState = AdminSettingsScreenState(
            state.tabs.map { tab ->
                AdminSettingsScreenState.Tab(tab.title, tab.sections.toImmutableList())
            }.toImmutableList(),
            state.searchInput,
            state.sorting,
        )
        // This must be called from composition on every pass, because it hosts the dialog and its
        // remembered state.
        val onItemClick = rememberItemClickHandler(state.powerUserId)
        // The callbacks are positional: search, config change, item click, reset, sorting, and
        // back.
        adminSettingsScreen(
            screenState,
            { viewModel.dispatchEvent(AdminSettingsViewModel.Event.OnSearchInputChange(it)) },
            { remoteConfigId, newValue ->
                viewModel.dispatchEvent(AdminSettingsViewModel.Event.OnConfigItemChange(remoteConfigId, newValue))
            },
            onItemClick,
            { viewModel.dispatchEvent(AdminSettingsViewModel.Event.ResetRemoteConfigs) },
            { viewModel.dispatchEvent(AdminSettingsViewModel.Event.OnSortingClick(it)) },
            { viewModel.dispatchEvent(NavigationEvent.GoBack) },
        )
    }
}
