/*
 * Renders the info sheet as an InfoDialog driven by the view model's state and turns the dialog's
 * callbacks into events. Dismissal takes two steps: a dismiss request goes to the view model,
 * which closes the dialog by setting isOpen to false, and GoBack is dispatched only once the
 * dismiss animation finishes, so the screen is not left before the closing plays.
 */
package com.teldevo.ui.screens.details.infosheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.booking.util.SystemBarStyle
import app.di.infosheet.InfoDialog
import app.mapping.HtgParagraph
import app.screen.NavViewModel
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class InfoSheetFragment : MviComposeFragment<FragmentState>() {

    override val isLoadingEnabled: Boolean = false
    override val statusBarStyle: SystemBarStyle? = null
    override val navigationBarStyle: SystemBarStyle? = null
    override val viewModel: InfoSheetViewModel by lazyViewModel(this, InfoSheetViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Collected as Compose state, so each new State from the view model recomposes the dialog.
        val state by viewModel.uiState.collectAsState()
        InfoDialog(
            title = state.title,
            content = HtgParagraph.fromResponse(state.content),
            isOpen = state.isOpen,
            onLinkClick = { url ->
                viewModel.dispatchEvent(InfoSheetViewModel.InfoSheetEvent.OnLinkClick(url))
            },
            onDismissRequest = {
                viewModel.dispatchEvent(InfoSheetViewModel.InfoSheetEvent.OnDismissRequest)
            },
            onDismissAnimationFinished = {
                viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack)
            }
        )
    }
}
