/*
 * Hosts the legal screen: it collects the view model's state, has the injected formatter turn it
 * into display text on each recomposition, and sends row taps and back taps to the view model as
 * events.
 */
package com.teldevo.feature.profile.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel
import javax.inject.Inject
import app.screen.NavViewModel

internal class LegalFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: LegalViewModel by lazyViewModel(this, LegalViewModel::class) { savedViewModelFactory }

    @Inject
    lateinit var legalScreenStateFormatter: LegalScreenStateFormatter

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()

        LegalScreen(
            state = legalScreenStateFormatter.format(state),
            onItemClicked = { id -> viewModel.dispatchEvent(LegalViewModel.Event.OnItemClicked(LegalViewModel.State.ItemId.valueOf(id))) },
            onBackClicked = { viewModel.dispatchEvent(NavViewModel.NavigationEvent.GoBack) },
        )
    }
}
