/*
 * Waits delayMillis milliseconds without blocking the thread, then passes the wrapped next action
 * to the repository.
 */
package app.checkout.state

import kotlinx.coroutines.delay

class DelayState(
    private val delayMillis: Long,
    private val nextState: SyncAction
) : SyncAction {
    override suspend fun run(repository: SyncRepository) {
        delay(delayMillis)

        repository.execute(nextState)
    }
}
