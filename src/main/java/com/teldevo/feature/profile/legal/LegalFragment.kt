package com.teldevo.feature.profile.legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragment.FragmentArgs
import javax.inject.Inject
import app.screen.NavViewModel

/**
 * Screen for the legal links; clicks and back go to the view model as events.
 */
internal class LegalFragment : MviComposeFragment<FragmentArgs>() {

    override val viewModel: LegalViewModel by viewModels()

    @Inject
    lateinit var legalScreenStateFormatter: LegalScreenStateFormatter

    @Composable
    override fun composeContent() {
        val state by viewModel.state.collectAsState()

        // The id passed back is the ItemId name set by the formatter, so valueOf turns it back
        // into the enum; any other string would make valueOf throw.
        LegalScreen(
            state = legalScreenStateFormatter.format(state),
            onItemClicked = { id -> viewModel.sendEvent(LegalViewModel.Event.OnItemClicked(LegalViewModel.State.ItemId.valueOf(id))) },
            onBackClicked = { viewModel.sendEvent(NavViewModel.NavigationEvent.Back) },
        )
    }
}
