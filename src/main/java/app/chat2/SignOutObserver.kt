package app.chat2

import app.coroutine.HtgCoroutineScope
import app.di.UserSession
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Drops the AI conversations of the signed-out user: on each sign-out of the user session the
 * conversation provider forgets its session and list.
 */
class SignOutObserver @Inject constructor(
    private val userSession: UserSession,
    private val conversationProvider: ConversationListController,
    private val scope: HtgCoroutineScope,
) {

    private var observeJob: Job? = null

    fun observeSignOut() {
        // MainActivity calls this in each onCreate; the previous collector is replaced.
        observeJob?.cancel()
        observeJob = scope.launch {
            userSession.observeChanges().asFlow()
                .filter { it == UserSession.SessionEvent.SIGN_OUT }
                .onEach { conversationProvider.reset() }
                .collect()
        }
    }
}
