package app.settings;

import app.data2.Locale2;
import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface SuspendingRequestHandler {
    /**
     * Object return with a trailing Continuation follows the Kotlin suspend-call convention.
     */
    Object handle(Locale2 locale2, HttpClient httpClient, Continuation continuation);
}
