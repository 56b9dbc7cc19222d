/*
 * Read side of offer updates: an empty stream, or one stream per id.
 */
package app.search.feed;

import com.teldevo.shared.common.model.feed.OfferItem;
import io.reactivex.Observable;

public interface OfferStream {
    Observable<?> getEmptyStream();

    Observable<OfferItem> getStream(String id);
}
