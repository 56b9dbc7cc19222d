/*
 * Runs a suspend action once the session is signed in, either at once or after a later session
 * event.
 */
package auth.afterlogin

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow
import app.di.UserSession
import kotlinx.coroutines.flow.filter

class LoginGate(
  private val userSession: UserSession,
) {
  fun isSignedIn(): Boolean {
    return userSession.isLoggedIn()
  }

  /**
   * 如果用户已经登录，则立即执行 [action]；
   * 否则监听登录或邮箱变更事件，且仍处于登录状态时再执行 [action]
   */
  suspend fun runWhenSignedIn(action: suspend () -> Unit) {
    if (userSession.isLoggedIn()) {
      action()
    } else {
      // The suspended call returns once take(1) lets through the first sign-in or email-change
      // event that arrives while logged in, so the action runs at most once per call.
      return userSession
        .observeChanges()
        .asFlow()
        .filterNotNull()
        .filter { it == UserSession.SessionEvent.SIGN_IN || it == UserSession.SessionEvent.EMAIL_CHANGED }
        .filter { userSession.isLoggedIn() }
        .take(1)
        .collect { action() }
    }
  }

}
