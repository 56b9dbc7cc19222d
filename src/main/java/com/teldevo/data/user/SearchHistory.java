/*
 * Declares search history access: a snapshot list from get(), recording a search from its Filters,
 * SearchParams and a PriceFormatter, and an Observable of searches.
 */
package com.teldevo.data.user;

import com.teldevo.shared.common.model.filters.Filters;
import com.teldevo.shared.common.search.SearchParams;

import app.filters.PriceFormatter;

import io.reactivex.Observable;

import java.util.List;

public interface SearchHistory {

    List get();

    void addSearch(Filters filters, SearchParams params, PriceFormatter formatter);

    Observable observeSearches();

}
