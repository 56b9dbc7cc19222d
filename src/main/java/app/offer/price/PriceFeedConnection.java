package app.offer.price;

import io.reactivex.Observable;

/**
 * A price stream with a separate update stream and two ways to trigger new data.
 */
public interface PriceFeedConnection {

	Observable observePrices();
	Observable observeUpdates();
	void requestUpdate();
	void refreshPrices();
}
