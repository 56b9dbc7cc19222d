/*
 * SearchApi implementation that ignores the HTTP client and continuation. It returns a result
 * built by SearchFixtures, keyed by the location value extracted from the search parameters.
 */
package app.searchparams;

import search2.SearchApi;

import app.search.filter.LocationFilterMapperKt;
import app.search.filter.LocationFilterValue;
import app.search.parameters.SearchParameters;

import responses.HttpClient;

import kotlin.coroutines.Continuation;

public final class AltUndefinedSource implements SearchApi {
    @Override
    public Object search(SearchParameters params, HttpClient httpClient, Continuation $completion) {
        String value;
        SearchFixtures searchFixtures = SearchFixtures.INSTANCE;
        LocationFilterValue extractLocation = LocationFilterMapperKt.extractLocation(params);
        // Falls back to "alt_undefined" both when no location filter exists and when its value is
        // null; for example, no location leads to buildSearch("alt_undefined", 50, false, true).
        if (extractLocation == null || (value = extractLocation.getValue()) == null) {
            value = "alt_undefined";
        }
        return searchFixtures.buildSearch(value, 50, false, true);
    }
}
