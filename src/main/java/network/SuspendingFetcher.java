/*
 * Declares a keyed reviews fetch that uses an HTTP client and a continuation.
 */
package network;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface SuspendingFetcher {

    Object fetch(String key, HttpClient httpClient, Continuation<? super Reviews> continuation);

}
