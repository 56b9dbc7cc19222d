/*
 * Hosts a settings list screen whose view model class is chosen at runtime from the fragment
 * arguments. composeContent collects that view model's state, renders it with SettingsScreen, and
 * sends back presses and item clicks to the view model as events.
 */
package com.teldevo.feature.profile.settings.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.settings.components.SettingsScreen
import fragmentviewmodel.FragmentState
import app.screen.NavViewModel
import kotlin.reflect.KClass

class SettingsListBaseFragment :
    MviComposeFragment<FragmentState>() {

    // The concrete view model class is passed by name in the fragment arguments.
    @Suppress("UNCHECKED_CAST")
    override val viewModel: SettingsListBaseViewModel by lazy {
        // Resolved on first access: a missing argument fails the !! and an unknown name makes
        // Class.forName throw, so the argument must hold the fully qualified name of a
        // SettingsListBaseViewModel subclass.
        requireArguments().getString("settingsListRouteViewModelClass")!!
            .let { Class.forName(it).kotlin as KClass<SettingsListBaseViewModel> }
            .let { savedViewModel(it) }
            .value as SettingsListBaseViewModel
    }

    /**
     * Must be assigned before composeContent first runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsListScreenNameFormatter: SettingsListScreenNameFormatter

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()

        SettingsScreen(
            title = settingsListScreenNameFormatter.getScreenTitle(screen = state.screen),
            items = state.items,
            onBackClicked = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
            onItemClicked = {
                viewModel.dispatchEvent(
                    SettingsListBaseViewModel.SettingsListEvent.OnItemClicked(
                        item = it,
                    ),
                )
            },
        )
    }
}
