/*
 * Once observeUserSession is called, a coroutine in the given scope follows session events and
 * updates the current environment. A sign-in sets an auth token built from the session token, a
 * sign-out clears overrides, and the resulting environment is passed to
 * SessionMapper.refreshSession. When no environment exists, an event changes nothing.
 */
package app.di

import app.coroutine.HtgCoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Applies sign-in and sign-out events of the user session to the current environment.
 */
class UserSessionSync(
    private val environmentProvider: EnvironmentProvider,
    private val userSession: UserSession,
    private val scope: HtgCoroutineScope
) {

    fun observeUserSession() {
        scope.launch {
            // The Rx stream is converted to a flow and its first emitted event is dropped, never
            // applied. The argument-less collect at the end only drives the flow, and all the work
            // happens in onEach.
            userSession.observeChanges().asFlow()
                .drop(1)
                .onEach {
                    when (it) {
                        UserSession.SessionEvent.SIGN_IN -> {
                            val authToken = SessionMapper.toAuthToken(userSession.getToken())
                            // Without a token, sign-in leaves the environment unchanged.
                            if (authToken != null) {
                                environmentProvider.environment?.setAuthToken(authToken)
                                    ?.let { environment -> SessionMapper.refreshSession(environment) }
                            }
                        }
                        UserSession.SessionEvent.SIGN_OUT -> {
                            environmentProvider.environment?.clearOverrides()
                                ?.let { environment -> SessionMapper.refreshSession(environment) }
                        }
                        else -> Unit
                    }
                }
                .collect()
        }
    }
}
