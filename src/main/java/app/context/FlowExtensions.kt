package app.context

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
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

fun <T> Flow<T>.delayEmissions(delay: Long): Flow<T> {
  val upstream = buffer()
  return flow {
    upstream.collect {
      emit(it)
      delay(delay)
    }
  }
}
