/*
 * Serves as the collector that SettingsViewModel attaches to its session-change flow, passing each
 * emitted event on to the view model's state rebuild.
 */
package com.teldevo.feature.profile.settings

import kotlinx.coroutines.flow.FlowCollector
import app.di.UserSession

// Rebuilds the settings state whenever the user signs in or out.
internal class SessionStateCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<UserSession.SessionEvent?> {

    private suspend fun handleSessionStatus(status: UserSession.SessionEvent?) {
        when (status) {
            // A null value and any other session event are ignored, so the state is not rebuilt
            // for them.
            UserSession.SessionEvent.SIGN_IN, UserSession.SessionEvent.SIGN_OUT -> viewModel.updateState()
            else -> {}
        }
    }

    override suspend fun emit(value: UserSession.SessionEvent?) {
        handleSessionStatus(value)
    }
}
