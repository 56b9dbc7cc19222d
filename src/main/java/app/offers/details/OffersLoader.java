package app.offers.details;

import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source for offers.
 */
public interface OffersLoader {
    /**
     * Loads the given offers with details.
     *
     * @param params Search parameters.
     * @param offers Offers to be loaded with details.
     * @return Observable lists of loaded offers.
     */
    Observable<List<Offer>> load(SearchParams params, List<Offer> offers);
}
