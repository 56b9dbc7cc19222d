package com.teldevo.feature.checkout.personal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentargs.FragmentArgs

class PersonalDetailsFragment : MviComposeFragment<FragmentArgs>() {

    override val viewModel: PersonalDetailsFragmentViewModel by MviComposeFragment.lazyViewModel(
        this,
        this,
        PersonalDetailsFragmentViewModel::class
    )

    @Composable
    override fun composeContent() {
        // Each new state triggers recomposition; the first frame shows the current value.
        val state by viewModel.state.collectAsState()
        // All UI events go to the view model unchanged.
        PersonalDetailsScreen(
            state = state,
            onEvent = { viewModel.sendEvent(it) }
        )
    }
}
