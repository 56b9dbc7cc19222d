package app.load;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

public interface LoadSource {

    /**
     * Both loads take a Continuation; a return may signal suspension.
     */
    Object loadFirst(HttpClient httpClient, Continuation continuation);

    Object loadSecond(HttpClient httpClient, Continuation continuation);
}
