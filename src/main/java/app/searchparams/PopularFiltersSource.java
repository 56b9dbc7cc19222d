package app.searchparams;

import search2.AlternativeData;
import search2.AlternativeName;
import search2.AlternativeDataApi;

import app.search.parameters.SearchParameters;

import java.util.List;

import responses.HttpClient;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

/**
 * Returns a fixed list of two alternatives and ignores params and httpClient.
 */
public final class PopularFiltersSource implements AlternativeDataApi {
    @Override
    public Object search(SearchParameters params, HttpClient httpClient, Continuation $completion) {
        // Order is kept in the list: further-nearby first, then closest-dates.
        AlternativeData[] alternatives = new AlternativeData[2];
        AlternativeName.AlternativeNameCompanion companion = AlternativeName.Companion;
        alternatives[0] = LocationFactory.instance.buildLocation(companion.getFurtherNearby());
        alternatives[1] = LocationFactory.instance.buildLocation(companion.getClosestDates());
        List result = CollectionsKt.listOf(alternatives);
        // Returns the list directly, so the call never suspends.
        return result;
    }
}
