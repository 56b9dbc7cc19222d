package app.settings;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface SuspendingReader {
    /**
     * Object return with a trailing Continuation follows the Kotlin suspend-call convention.
     */
    Object read(HttpClient httpClient, Continuation continuation);
}
