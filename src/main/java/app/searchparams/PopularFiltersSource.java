/*
 * AlternativeDataApi implementation that makes no network call and returns a two-element list
 * built by LocationFactory. The first entry uses AlternativeName.CREATOR's further-nearby name and
 * the second its closest-dates name.
 */
package app.searchparams;

import search2.AlternativeData;
import search2.AlternativeName;
import search2.AlternativeDataApi;

import app.search.parameters.SearchParameters;

import java.util.List;

import responses.HttpClient;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

public final class PopularFiltersSource implements AlternativeDataApi {
    @Override
    public Object search(SearchParameters params, HttpClient httpClient, Continuation $completion) {
        AlternativeData[] alternatives = new AlternativeData[2];
        AlternativeName.CREATOR companion = AlternativeName.CREATOR;
        alternatives[0] = LocationFactory.INSTANCE.buildLocation(companion.getFurtherNearby());
        alternatives[1] = LocationFactory.INSTANCE.buildLocation(companion.getClosestDates());
        // The array is filled before listOf, so the list keeps further-nearby first and
        // closest-dates second.
        List result = CollectionsKt.listOf(alternatives);
        return result;
    }
}
