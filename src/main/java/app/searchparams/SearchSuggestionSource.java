/*
 * PollApi implementation that ignores the search parameters, the passed list and the HTTP client.
 * Every load returns OfferListFactory.buildOfferList("search", 50).
 */
package app.searchparams;

import search2.PollApi;

import app.search.parameters.SearchParameters;

import java.util.List;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public final class SearchSuggestionSource implements PollApi {
    @Override
    public Object load(SearchParameters searchParameters, List list, HttpClient httpClient, Continuation continuation) {
        OfferListFactory offerListFactory = OfferListFactory.INSTANCE;
        return offerListFactory.buildOfferList("search", 50);
    }
}
