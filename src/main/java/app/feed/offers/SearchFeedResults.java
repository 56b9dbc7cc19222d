/*
 * Contract that pairs a search call, taking a feed index and search parameters, with an untyped
 * Observable from getResult.
 */
package app.feed.offers;

import com.teldevo.shared.common.model.feed.SearchFeedIndex;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;

public interface SearchFeedResults {
    void search(SearchFeedIndex currentFeedIndex, SearchParams searchParams);

    Observable getResult();
}
