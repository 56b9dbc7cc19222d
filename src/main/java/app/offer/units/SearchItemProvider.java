package app.offer.units;

import app.search.parameters.SearchParameters;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public interface SearchItemProvider {
    /**
     * Kotlin suspend signature: the return is either the result or the suspension marker.
     */
    Object provideItems(String id, SearchParameters searchParameters, HttpClient httpClient, Continuation continuation);
}
