package app.remote;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

/**
 * Suspending API: each call delivers its result through the given continuation.
 */
public interface RemoteRequester<T> {
    Object request(String path, HttpClient httpClient, Continuation<? super T> continuation);

    Object requestPage(String path, String nextPageToken, int limit, HttpClient httpClient, Continuation continuation);
}
