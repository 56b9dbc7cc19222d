/*
 * Combines a read-only primary price feed with a mutable secondary feed behind one
 * MutableOfferPriceFeedCollection. New offers go only to the secondary feed, and errors from both
 * feeds are merged into one stream. Refresh and update requests go to both feeds, primary first.
 */
package app.offer.price;

import com.teldevo.shared.common.model.feed.OfferItem;
import com.teldevo.shared.common.search.OfferPriceFeedCollection;

import io.reactivex.Observable;

public class CompositeOfferPriceFeedCollection implements MutableOfferPriceFeedCollection {

	private final OfferPriceFeedCollection primaryFeed;
	private final MutableOfferPriceFeedCollection secondaryFeed;


	public CompositeOfferPriceFeedCollection(
		OfferPriceFeedCollection primaryFeed,
		MutableOfferPriceFeedCollection secondaryFeed
	) {
		this.primaryFeed = primaryFeed;
		this.secondaryFeed = secondaryFeed;
	}

	@Override
	public void addOffer(OfferItem item) {
		secondaryFeed.addOffer(item);
	}

	@Override
	public Observable observeErrors(String offerId) {
		// merge forwards items from both error streams as they arrive and completes only after
		// both sources complete.
		return Observable.merge(primaryFeed.observeErrors(offerId), secondaryFeed.observeErrors(offerId));
	}

	@Override
	public Observable observeOfferPrice(String offerId) {
		// Primary prices are emitted only until the secondary feed delivers a price
		return Observable.merge(primaryFeed.observeOfferPrice(offerId)
				.takeUntil(secondaryFeed.observeOfferPrice(offerId)),
			secondaryFeed.observeOfferPrice(offerId)
		);
	}

	@Override
	public void refreshPriceDetails(String offerId) {
		primaryFeed.refreshPriceDetails(offerId);
		secondaryFeed.refreshPriceDetails(offerId);
	}

	@Override
	public void requestUpdatePrice(String offerId) {
		primaryFeed.requestUpdatePrice(offerId);
		secondaryFeed.requestUpdatePrice(offerId);
	}
}
