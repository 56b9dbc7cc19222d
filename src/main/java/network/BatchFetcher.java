/*
 * Declares a fetch of reviews for a key and a collection, using an HTTP client and a continuation.
 */
package network;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import responses.HttpClient;

public interface BatchFetcher {

    Object fetchAll(String key, Collection collection, HttpClient httpClient, Continuation<? super Reviews> continuation);

}
