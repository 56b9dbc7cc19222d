/*
 * Turns the list stream of a StoredOffersSource into a stream of OfferItems for a single offer id.
 * Each list the source emits is scanned, and every offer whose id matches is wrapped and emitted.
 * A list with no match emits nothing, and the stream completes only when the source does.
 */
package app.feed.offers;

import com.teldevo.shared.common.model.feed.OfferItem;
import com.teldevo.shared.common.model.offers.Offer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import app.search.feed.OfferStream;

public class StoredOffersFeed implements OfferStream {
    private final StoredOffersSource source;

    public StoredOffersFeed(StoredOffersSource source) {
        this.source = source;
    }

    @Override
    public Observable<OfferItem> getStream(final String offerId) {
        // flatMap rescans every emitted list, so an offer that stays in the source yields one
        // OfferItem per list emission.
        return source.observeOffers().flatMap(list -> searchOffer(offerId, list));
    }

    @Override
    public Observable<OfferItem> getEmptyStream() {
        return Observable.empty();
    }

    private static boolean isSameOffer(String offerId, Offer offer) {
        // A null offerId throws a NullPointerException here, while an offer with a null id simply
        // does not match.
        return offerId.equals(offer.getId());
    }

    private static OfferItem toOfferItem(Offer offer) {
        // Every item is built with the second constructor argument set to false.
        return new OfferItem(offer, false);
    }

    private static ObservableSource<OfferItem> searchOffer(final String offerId, List<Offer> list) {
        return Observable.fromIterable(list)
            .filter(offer -> isSameOffer(offerId, offer))
            .map(StoredOffersFeed::toOfferItem);
    }
}
