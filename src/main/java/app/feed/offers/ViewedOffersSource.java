/*
 * Contract for a viewed-offer source that can be reloaded with refresh and observed as whole
 * lists.
 */
package app.feed.offers;

import com.teldevo.shared.common.model.offers.Offer;

import io.reactivex.Observable;

import java.util.List;

public interface ViewedOffersSource {
    void refresh();

    Observable<List<Offer>> observeOffers();
}
