/*
 * Extends OfferPriceFeedCollection with a single write operation, addOffer, that puts an OfferItem
 * into the collection.
 */
package app.offer.price;

import com.teldevo.shared.common.model.feed.OfferItem;
import com.teldevo.shared.common.search.OfferPriceFeedCollection;

public interface MutableOfferPriceFeedCollection extends OfferPriceFeedCollection {

	void addOffer(OfferItem item);
}
