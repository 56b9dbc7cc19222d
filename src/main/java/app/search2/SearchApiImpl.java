package app.search2;

import app.network.ApiService;

import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The wish list web service on the app's ApiService. Which endpoint each method calls follows its
 * arguments and how WishListRepositoryImpl uses it (ids and titles of wish lists, offer ids).
 */
public final class SearchApiImpl implements SearchApi {
    private final ApiService apiService;

    public SearchApiImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /** Sets the title of a wish list: (wish list id, title). */
    @Override
    public Single searchByLocation(String uri, String params) {
        return apiService.updateWishList(uri, params);
    }

    /** Takes an offer out of one wish list: (wish list id, offer id). */
    @Override
    public Single searchByCoordinates(String params, String extra) {
        return apiService.updateWishListItems(null, new String[]{params}, extra, Collections.<String, String>emptyMap());
    }

    /** Deletes a wish list (DELETE api/v2/wishlist/delete/{id}). */
    @Override
    public Single fetchDetails(String uri) {
        return apiService.deleteWishList(uri);
    }

    /** Adds an offer, found with these search params, to the wish lists of the given ids. */
    @Override
    public Single searchWithFilters(SearchParams params, List favorites, String data) {
        Map<String, String> query = params == null ? Collections.<String, String>emptyMap() : params.toMap();
        return apiService.updateWishListItems(toArray(favorites), null, data, query);
    }

    /** The details of the wish lists of the given ids. */
    @Override
    public Single fetchFavorites(List uri) {
        return apiService.getWishListDetails(toArray(uri));
    }

    /** Creates a wish list with this title. */
    @Override
    public Single removeFavorite(String params) {
        return apiService.createWishList(params);
    }

    /** Takes an offer out of the wish lists of the given ids: (ids, offer id). */
    @Override
    public Single saveFavorites(List uri, String favorites) {
        return apiService.updateWishListItems(null, toArray(uri), favorites, Collections.<String, String>emptyMap());
    }

    /** Removes a wish list through DELETE api/v2/wishlist/{id}. */
    @Override
    public Single fetchSimilar(String uri) {
        return apiService.removeWishList(uri);
    }

    private static String[] toArray(List ids) {
        String[] array = new String[ids.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = String.valueOf(ids.get(i));
        }
        return array;
    }
}
