/*
 * Turns environment state changes into UI side effects. observeEvents collects the provider's
 * environment flow, and for each environment it collects that environment's state flow and sends
 * every state to handleEvent. An HtmlContentEvent is wrapped in an HtmlResponseException and
 * passed to the HTML handler. An IdleState ends the user session and posts navigation to the
 * sign-out route. Any other state is ignored.
 */
package app.htmlcontent

import app.activity.ActivityActionViewModel
import app.auth.navigation.OpenSignOutRoute
import app.coroutine.HtgCoroutineScope
import app.di.EnvironmentProvider
import app.di.UserSession
import app.environment2.EnvironmentHolder
import app.environment2.HtmlContentEvent
import app.environment2.IdleState
import app.errors.HtmlErrorHandler
import app.navigation2.ActivityNavigator
import com.teldevo.shared.common.errors.exceptions.webservices.HtmlResponseException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HtmlEventCollector(
    private val environmentProvider: EnvironmentProvider,
    private val scope: HtgCoroutineScope,
    private val htmlHandler: HtmlErrorHandler,
    private val userSession: UserSession,
    private val activityActionHandler: ActivityActionViewModel
) {

    /**
     * Each environment from environmentFlow gets its own child coroutine collecting its stateFlow.
     * The previous environment's collector is cancelled when a new environment arrives.
     */
    fun observeEvents() {
        scope.launch {
            // The job reference is local to this launch, so each call to observeEvents keeps its
            // own independent chain of collectors.
            var collectorJob: Job? = null
            environmentProvider.environmentFlow.collect { searchState ->
                collectorJob?.cancel()
                // The collector is a child of the outer coroutine, so cancelling the scope also
                // stops it.
                collectorJob = launch {
                    searchState.stateFlow.collect { handleEvent(it) }
                }
            }
        }
    }

    private fun handleEvent(event: EnvironmentHolder) {
        when (event) {
            is HtmlContentEvent -> {
                htmlHandler.onHtmlResponse(
                    HtmlResponseException(
                        "Html content received",
                        event.html,
                        StandardCharsets.UTF_8.toString()
                    )
                )
            }

            is IdleState -> {
                // The session is ended before the sign-out navigation is posted.
                userSession.endSession()
                activityActionHandler.postActivityAction(ActivityNavigator(OpenSignOutRoute()))
            }

            else -> Unit
        }
    }
}
