/*
 * Relays published OfferItem updates to per-offer subscribers through one shared BehaviorSubject,
 * which getStream filters by offer id. A new subscriber first receives the latest published item,
 * but only if that item matches its id.
 */
package app.search.feed;

import com.teldevo.shared.common.model.feed.OfferItem;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class OfferItemPriceFeedImpl implements OfferItemUpdater {

    private BehaviorSubject subject = BehaviorSubject.create();

    @Override
    public void publish(OfferItem item) {
        subject.onNext(item);
    }

    @Override
    public Observable getEmptyStream() {
        return Observable.empty();
    }

    @Override
    public Observable getStream(String offerId) {
        return subject.filter(item -> offerId.equals(((OfferItem) item).getOfferId()));
    }

}
