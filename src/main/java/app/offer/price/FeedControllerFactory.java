/*
 * Supplies PriceDetailsUpdater objects built from a DataLoader and a PaymentOptionFilter. get
 * reads both providers on each call and passes the results to provideFeedController, which
 * constructs a new PriceDetailsUpdater. The static method can also be called directly with
 * dependencies already resolved.
 */
package app.offer.price;

import dagger.internal.Factory;

import app.config2.DataLoader;

import javax.inject.Provider;

public final class FeedControllerFactory implements Factory {

	private final Provider dataLoaderProvider;
	private final Provider paymentOptionFilterProvider;


	/**
	 * Order matters: the first provider must feed the DataLoader and the second the filter,
	 * matching the casts in get.
	 */
	public FeedControllerFactory(Provider dataLoaderProvider,
		Provider paymentOptionFilterProvider) {
		this.dataLoaderProvider = dataLoaderProvider;
		this.paymentOptionFilterProvider = paymentOptionFilterProvider;
	}

	public static FeedControllerFactory create(Provider dataLoaderProvider,
		Provider paymentOptionFilterProvider) {
		return new FeedControllerFactory(dataLoaderProvider, paymentOptionFilterProvider);
	}

	public static PriceDetailsUpdater provideFeedController(DataLoader dataLoader,
		PaymentOptionFilter priceTypeOptionsFilter) {
		return new PriceDetailsUpdater(dataLoader, priceTypeOptionsFilter);
	}

	@Override
	public PriceDetailsUpdater get() {
		// dataLoaderProvider must yield a DataLoader and paymentOptionFilterProvider a PaymentOptionFilter,
		// or the cast fails.
		return provideFeedController((DataLoader) dataLoaderProvider.get(), (PaymentOptionFilter) paymentOptionFilterProvider.get());
	}
}
