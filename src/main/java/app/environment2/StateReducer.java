package app.environment2;

import kotlin.coroutines.Continuation;

public interface StateReducer {
    /**
     * Kotlin suspend-style: result comes back as the return value or through the continuation.
     */
    Object reduce(Environment environment, Continuation<? super Environment> continuation);
}
