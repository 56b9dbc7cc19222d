/*
 * Contract that exposes stored offers as an Observable of whole lists, plus an untyped Single.
 */
package app.feed.offers;

import com.teldevo.shared.common.model.offers.Offer;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface StoredOffersSource {

    Observable<List<Offer>> observeOffers();

    Single observeStoredOffers();
}
