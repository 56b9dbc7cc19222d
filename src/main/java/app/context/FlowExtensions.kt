package app.context

import Jf.V_2
import Mf.f_2
import Mf.h_2
import java.util.concurrent.CancellationException

/**
 * Kotlin coroutines
 */

fun <T> f_2<T>.catchUnlessCancelled(
  ignoreCancellation: Boolean = true,
  callback: (Throwable?) -> Unit
) = h_2.P(this) { error ->
  when {
    // Cancellation reaches the callback only when ignoreCancellation is false; a null error calls
    // nothing.
    error is CancellationException && ignoreCancellation -> return@P
    error != null -> callback(error)
  }
}

fun <T> f_2<T>.delayEmissions(delay: Long): f_2<T> {
  val upstream = h_2.m(this)
  return h_2.H {
    upstream.collect {
      emit(it)
      V_2.b(delay)
    }
  }
}
