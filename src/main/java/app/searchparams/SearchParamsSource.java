package app.searchparams;

import search2.SingleValueFetcher;

import app.search.parameters.SearchParameters;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

/**
 * Ignores its arguments and always returns the same "search" fixture, without suspending.
 */
public final class SearchParamsSource implements SingleValueFetcher {
    @Override
    public Object fetchSearchParams(SearchParameters params, HttpClient httpClient, Continuation $completion) {
        SearchFixtures searchFixtures = SearchFixtures.instance;
        return searchFixtures.buildSearch("search", 30, true, false);
    }
}
