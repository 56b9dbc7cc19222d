/*
 * Defers suspend actions until the user is signed in, each launched on the given scope through
 * LoginGate.runWhenSignedIn. Reusing a key cancels the coroutine still stored under it, so only
 * the latest action per key can still run.
 */
package auth.afterlogin

import kotlinx.coroutines.launch
import app.coroutine.HtgCoroutineScope
import kotlinx.coroutines.Job

class AfterLoginActionScheduler(
  private val afterLoginAction: auth.afterlogin.LoginGate,
  private val scope: HtgCoroutineScope,
) {
  private val pendingActions: MutableMap<String, Job> = mutableMapOf()

  fun enqueueAction(
    uniqueActionKey: String,
    action: suspend () -> Unit,
  ) {
    pendingActions[uniqueActionKey]?.cancel()

    pendingActions[uniqueActionKey] = scope.launch {
      afterLoginAction.runWhenSignedIn(action)
    }
  }
}
