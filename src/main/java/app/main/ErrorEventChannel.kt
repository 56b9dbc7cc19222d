/*
 * Keeps the latest error in a replay-one shared flow so late collectors still receive it. Clearing
 * emits null only while the cached value still equals the given error, so an older error cannot
 * wipe out a newer one.
 */
package app.main

import app.errors.ThrowableHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ErrorEventChannel : ThrowableHandler {
    private val errorChannel = MutableSharedFlow<Throwable?>(replay = 1)

    override suspend fun handleError(e: Throwable) {
        errorChannel.emit(e)
    }

    val errorFlow: SharedFlow<Throwable?>
        get() = errorChannel.asSharedFlow()

    suspend fun clearLastError(lastError: Throwable) {
        if (errorChannel.replayCache.lastOrNull() == lastError) {
            errorChannel.emit(null)
        }
    }
}
