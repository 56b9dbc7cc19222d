/*
 * Hosts the consent landing screen. It collects the view model's state and maps it to screen state
 * through the injected mapper. Each of the three user actions (privacy link, preferences, accept
 * all) becomes an event dispatched to the view model.
 */
package com.teldevo.feature.consent.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.teldevo.feature.shared.base.compose.MviComposeFragment
import app.consent2.ConsentLandingScreen
import javax.inject.Inject
import fragmentviewmodel.FragmentState
import fragmentviewmodel.lazyViewModel

class ConsentLandingFragment : MviComposeFragment<FragmentState>() {

    /**
     * This is field-injected, so it must be set before composeContent runs. Reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var consentLandingStateMapper: ConsentLandingStateMapper

    override val viewModel: ConsentLandingViewModel by lazyViewModel(this, ConsentLandingViewModel::class) { savedViewModelFactory }

    @Composable
    override fun composeContent() {

        // Recomposes whenever the state flow emits, so the mapper reruns on each state change.
        val viewState by viewModel.state.collectAsState()
        ConsentLandingScreen(
            state = consentLandingStateMapper.mapState(viewState) {
                viewModel.dispatchEvent(ConsentLandingViewModel.Action.OpenPrivacyPolicy)
            },
            onShowConsentPreferencesClick = { viewModel.dispatchEvent(ConsentLandingViewModel.Action.OpenConsentPreferences) },
            onAcceptAllClick = { viewModel.dispatchEvent(ConsentLandingViewModel.Action.AcceptAll) },
        )
    }
}
