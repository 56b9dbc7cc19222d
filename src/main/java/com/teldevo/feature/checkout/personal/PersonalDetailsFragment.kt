/*
 * Hosts the personal details screen in a fragment: it obtains the view model, observes its state
 * and forwards UI actions back to it.
 */
package com.teldevo.feature.checkout.personal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class PersonalDetailsFragment : MviComposeFragment<FragmentState>() {

    override val viewModel: PersonalDetailsFragmentViewModel by lazyViewModel(
        this,
        PersonalDetailsFragmentViewModel::class
    ) { savedViewModelFactory }

    @Composable
    override fun composeContent() {
        // Recomposes with each new State emitted by the view model.
        val state by viewModel.state.collectAsState()
        // Every user action goes back to the view model as an event.
        personalDetailsScreen(
            state = state,
            onAction = { viewModel.dispatchEvent(it) }
        )
    }
}
