/*
 * Suspending error handler that takes a Throwable and a Kotlin Continuation.
 */
package app.errors;

import kotlin.coroutines.Continuation;

public interface ThrowableHandler {
    Object handleError(Throwable th, Continuation continuation);
}
