package app.environment2;

import kotlin.coroutines.Continuation;

public final class StateReducerImpl implements StateReducer {
    @Override
    public Object reduce(Environment environment, Continuation<? super Environment> continuation) {
        // Clears the auth token when one is set; the other fields keep their values.
        if (environment.getAuthToken() != null) {
            // Mask 47 is 0b101111. Bit 4 is clear, so only the fifth argument, null, is applied.
            return Environment.copy$default(environment, null, null, null, null, null, false, 47, null);
        }
        return environment;
    }
}
