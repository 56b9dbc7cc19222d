package app.searchparams;

import search2.SuggestionsFetcher;

import app.search.parameters.SearchParameters;

import java.util.List;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

/**
 * Ignores every argument and always builds a "search" offer list of 50 without suspending.
 */
public final class SearchSuggestionSource implements SuggestionsFetcher {
    @Override
    public Object fetchSearchSuggestions(SearchParameters searchParameters, List list, HttpClient httpClient, Continuation continuation) {
        OfferListFactory offerListFactory = OfferListFactory.instance;
        return offerListFactory.buildOfferList("search", 50);
    }
}
