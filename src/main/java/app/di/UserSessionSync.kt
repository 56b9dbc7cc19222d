package app.di

import app.coroutine.HtgCoroutineScope
import kotlinx.coroutines.flow.collect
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
        // Runs until the scope is cancelled; a second call adds another collector, so each event
        // is applied twice.
        scope.launch {
            Qf.i_2.b(userSession.observeChanges())
                .drop(1)
                .onEach {
                    when (it) {
                        UserSession.SessionEvent.SIGN_IN -> {
                            val countryCode = EnvironmentUpdater.toCountryCode(userSession.getEmail())
                            // Without a country code, sign-in leaves the environment unchanged.
                            if (countryCode != null) {
                                environmentProvider.getEnvironment()?.withAuthToken(countryCode)
                                    ?.let { environment -> EnvironmentUpdater.refreshSession(environment) }
                            }
                        }
                        UserSession.SessionEvent.SIGN_OUT -> {
                            environmentProvider.getEnvironment()?.clearUser()
                                ?.let { environment -> EnvironmentUpdater.refreshSession(environment) }
                        }
                        else -> Unit
                    }
                }
                .collect()
        }
    }
}
