/*
 * Adds publish to OfferStream, so one object can both push and serve offer items.
 */
package app.search.feed;

import com.teldevo.shared.common.model.feed.OfferItem;

public interface OfferItemUpdater extends OfferStream {

    void publish(OfferItem item);

}
