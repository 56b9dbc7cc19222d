/*
 * Describes a price stream: an observable of prices, an observable of throwables, and calls to
 * request an update and to refresh prices.
 */
package app.offer.price;

import com.teldevo.shared.common.model.offers.OfferPriceInfo;
import io.reactivex.Observable;

public interface PriceFeedConnection {

	Observable<OfferPriceInfo> observePrices();
	Observable<Throwable> observeUpdates();
	void requestUpdate();
	void refreshPrices();
}
