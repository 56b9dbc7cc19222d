package app.settings;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface SuspendingWriter {
    /**
     * Object return with a trailing Continuation follows the Kotlin suspend-call convention.
     */
    Object write(HttpClient httpClient, Continuation continuation);
}
