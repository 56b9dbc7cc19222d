/*
 * Declares hotel, region, nearby, count and suggestion searches, each taking SearchParams and
 * returning an RxJava Single. Only searchNearbyWithFilters has a typed result,
 * SearchDetailsResult; the others are raw and callers must cast.
 */
package app.config2;

import com.teldevo.shared.common.search.SearchParams;
import com.teldevo.shared.common.model.SearchDetailsResult;

import io.reactivex.Single;

import java.util.List;

public interface SearchService2 {
   Single searchHotels(SearchParams search);

   Single searchRegions(SearchParams search);

   /**
    * The filter variants take the filter tokens, or the offer ids for searchNearbyWithFilters.
    */
   Single searchWithFilters(SearchParams search, List<String> filters);

   Single searchNearby(SearchParams search);

   Single<SearchDetailsResult> searchNearbyWithFilters(SearchParams search, List<String> filters);

   Single searchCount(SearchParams search);

   Single searchSuggestions(SearchParams search);
}
