package app.config2;

import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Single;

import java.util.List;

public interface SearchService2 {
   Single searchHotels(SearchParams search);

   Single searchRegions(SearchParams search);

   /**
    * The filter variants take a raw List, so element types are not checked at compile time.
    */
   Single searchWithFilters(SearchParams search, List filters);

   Single searchNearby(SearchParams search);

   Single searchNearbyWithFilters(SearchParams search, List filters);

   Single searchCount(SearchParams search);

   Single searchSuggestions(SearchParams search);
}
