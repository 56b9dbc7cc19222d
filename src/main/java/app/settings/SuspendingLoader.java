package app.settings;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface SuspendingLoader {
    /**
     * Object return with a trailing Continuation follows the Kotlin suspend-call convention.
     */
    Object load(HttpClient httpClient, Continuation continuation);
}
