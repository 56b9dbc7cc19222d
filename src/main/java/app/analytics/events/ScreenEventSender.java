/*
 * Declares one suspending call that takes search parameters and the HttpClient to use.
 */
package app.analytics.events;

import app.search.parameters.SearchParameters;

import kotlin.coroutines.Continuation;

import responses.HttpClient;

public interface ScreenEventSender {
    Object send(SearchParameters searchParameters, HttpClient httpClient, Continuation continuation);
}
