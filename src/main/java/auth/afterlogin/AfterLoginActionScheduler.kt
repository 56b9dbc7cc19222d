package auth.afterlogin

import kotlinx.coroutines.launch
import app.coroutine.AppCoroutineScope
import kotlinx.coroutines.Job

internal class AfterLoginActionScheduler(
  private val afterLoginAction: auth.afterlogin.LoginGate,
  private val scope: AppCoroutineScope,
) {
  private val pendingActions: MutableMap<String, Job> = mutableMapOf()

  fun enqueueAction(
    uniqueActionKey: String,
    action: suspend () -> Unit,
  ) {
    // Enqueuing again under the same key cancels the earlier waiting job and replaces it.
    pendingActions[uniqueActionKey]?.cancel()

    pendingActions[uniqueActionKey] = scope.launch {
      afterLoginAction.runWhenSignedIn(action)
    }
  }
}
