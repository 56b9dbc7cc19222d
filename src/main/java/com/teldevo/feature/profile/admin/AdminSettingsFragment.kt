package com.teldevo.feature.profile.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import kotlinx.collections.immutable.toImmutableList
import mvi.MviContract
import app.screen.NavigationEvent

class AdminSettingsFragment : MviComposeFragment<MviContract>() {

    private val viewModelDelegate = MviComposeFragment.lazyViewModel(this, this, AdminSettingsViewModel::class)

    override val viewModel: AdminSettingsViewModel
        get() = viewModelDelegate.value as AdminSettingsViewModel

    @Composable
    private fun rememberItemClickHandler(powerUserId: String): (String) -> Unit {
        // rememberSaveable keeps the open flag across configuration changes, so an open dialog is
        // shown again after the fragment is recreated.
        var isPowerUserIdDialogOpen by rememberSaveable { mutableStateOf(false) }

        if (isPowerUserIdDialogOpen) {
            showAdminSettingsDialog(powerUserId) { newValue ->
                isPowerUserIdDialogOpen = false
                // The dialog closes on any result, but a null result sends no event and leaves the
                // power user ID unchanged.
                if (newValue != null) {
                    viewModel.onEvent(AdminSettingsViewModel.Event.UserPowerIdChange(newValue))
                }
            }
        }

        // Only an exact match on the literal "Power User ID" string opens the dialog; any other id
        // goes to ItemClick.
        return { uniqueItemId ->
            // The power user ID item opens an input dialog instead of being handled as a regular item click
            if (uniqueItemId == "Power User ID") {
                isPowerUserIdDialogOpen = true
            } else {
                viewModel.onEvent(AdminSettingsViewModel.Event.ItemClick(uniqueItemId))
            }
        }
    }

    @Composable
    override fun composeContent() {
        val state by viewModel.uiState.collectAsState()
        val screenState = AdminSettingsScreenState(
            state.tabs.map { tab ->
                AdminSettingsScreenState.Tab(tab.title, tab.items.toImmutableList())
            }.toImmutableList(),
            state.searchInput,
            state.sorting,
        )
        // Called on every composition so the remembered dialog flag persists; the dialog gets the
        // current state.powerUserId.
        val onItemClick = rememberItemClickHandler(state.powerUserId)
        renderAdminSettingsScreen(
            screenState,
            { viewModel.onEvent(AdminSettingsViewModel.Event.SearchInputChange(it)) },
            { remoteConfigId, newValue ->
                viewModel.onEvent(AdminSettingsViewModel.Event.RemoteConfigChange(remoteConfigId, newValue))
            },
            onItemClick,
            { viewModel.onEvent(AdminSettingsViewModel.Event.ResetRemoteConfigs) },
            { viewModel.onEvent(AdminSettingsViewModel.Event.SortingClick(it)) },
            { viewModel.onEvent(NavigationEvent.Back.GoBack) },
        )
    }
}
