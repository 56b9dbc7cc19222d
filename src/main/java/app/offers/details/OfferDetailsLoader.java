package app.offers.details;

import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParams;

import io.reactivex.Observable;

/**
 * Loader for the details of a single offer.
 */
public interface OfferDetailsLoader {
    /**
     * Loads the details of the given offer.
     *
     * @param params Actual search parameters.
     * @param offer Actual offer to be loaded.
     * @return Observable offer.
     */
    Observable<Offer> load(SearchParams params, Offer offer);
}
