/*
 * Keeps recent searches in a PersistedList with a fixed name and key, limited by maxEntries.
 * addSearch() turns the filters into a SearchHistoryEntry before storing it, and observeSearches()
 * and get() read the same store.
 */
package com.teldevo.data.user;

import android.content.Context;

import app.filters.PriceFormatter;

import com.google.gson.reflect.TypeToken;
import com.teldevo.shared.common.model.filters.Filters;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryImpl implements SearchHistory {

    private final PersistedList<SearchHistoryEntry> store;

    public SearchHistoryImpl(Context context, int maxEntries) {
        store = new PersistedList<>(context, "recent_searches", "search_list", listType(),
                maxEntries);
    }

    /**
     * The anonymous TypeToken keeps the generic ArrayList<SearchHistoryEntry> type, which erasure
     * would otherwise lose, so the store can rebuild typed entries.
     */
    private Type listType() {
        return new TypeToken<ArrayList<SearchHistoryEntry>>() { }.getType();
    }

    @Override
    public Observable<List<SearchHistoryEntry>> observeSearches() {
        return store.observe();
    }

    @Override
    public void addSearch(Filters filters, SearchParams searchParams,
            PriceFormatter priceFormatter) {
        store.add(SearchHistoryEntry.from(filters, searchParams, priceFormatter));
    }

    @Override
    public List<SearchHistoryEntry> get() {
        return store.getItems();
    }
}
