/*
 * Suspend-style contract that loads data through the given HttpClient.
 */
package app.prirara;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

public interface SyncStore {

    Object loadSync(HttpClient httpClient, Continuation continuation);
}
