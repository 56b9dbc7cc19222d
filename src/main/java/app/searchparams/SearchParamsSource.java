/*
 * SearchApi implementation that ignores all its arguments and always returns
 * SearchFixtures.buildSearch("search", 30, true, false), so every query yields the same kind of
 * result.
 */
package app.searchparams;

import search2.SearchApi;

import app.search.parameters.SearchParameters;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public final class SearchParamsSource implements SearchApi {
    @Override
    public Object search(SearchParameters params, HttpClient httpClient, Continuation $completion) {
        SearchFixtures searchFixtures = SearchFixtures.INSTANCE;
        return searchFixtures.buildSearch("search", 30, true, false);
    }
}
