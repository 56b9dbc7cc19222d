/*
 * RxJava contract for location searches, detail and similar-item lookups, and favorites handling.
 * Each method returns a raw Single whose element type is not declared here.
 */
package app.search2;

import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Single;

import java.util.List;

public interface SearchApi {
    Single searchByLocation(String uri, String params);

    Single searchByCoordinates(String params, String extra);

    Single fetchDetails(String uri);

    Single searchWithFilters(SearchParams params, List favorites, String data);

    Single fetchFavorites(List uri);

    Single removeFavorite(String params);

    Single saveFavorites(List uri, String favorites);

    Single fetchSimilar(String uri);
}
