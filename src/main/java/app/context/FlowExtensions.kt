package app.context

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import java.util.concurrent.CancellationException

/**
 * Kotlin coroutines
 */

fun <T> Flow<T>.catchUnlessCancelled(
  ignoreCancellation: Boolean = true,
  callback: (Throwable?) -> Unit
) = onCompletion { error ->
  when {
    // Cancellation reaches the callback only when ignoreCancellation is false; a null error calls
    // nothing.
    error is CancellationException && ignoreCancellation -> return@onCompletion
    error != null -> callback(error)
  }
}

/**
 * Catches an upstream error other than cancellation and hands it to onError; the error is rethrown
 * only when shouldThrow.
 */
@JvmName("catchUnlessCancelledAndRethrow")
fun <T> Flow<T>.catchUnlessCancelled(
  shouldThrow: Boolean,
  onError: (Throwable) -> Unit
): Flow<T> = catch { error ->
  if (error is CancellationException) throw error
  onError(error)
  if (shouldThrow) throw error
}

fun <T> Flow<T>.delayEmissions(delay: Long): Flow<T> {
  val upstream = buffer()
  return flow {
    upstream.collect {
      emit(it)
      delay(delay)
    }
  }
}
