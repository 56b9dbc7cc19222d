package app.offer.price;

import dagger.internal.Factory;

import app.config2.DataLoader;

import javax.inject.Provider;

/**
 * Builds a PriceDetailsUpdater from a data loader and an options filter, anew on each get().
 */
public final class FeedControllerFactory implements Factory {

	private final Provider sourceProvider;
	private final Provider controllerProvider;


	public FeedControllerFactory(Provider sourceProvider,
		Provider controllerProvider) {
		this.sourceProvider = sourceProvider;
		this.controllerProvider = controllerProvider;
	}

	public static FeedControllerFactory create(Provider sourceProvider,
		Provider controllerProvider) {
		return new FeedControllerFactory(sourceProvider, controllerProvider);
	}

	public static PriceDetailsUpdater provideFeedController(DataLoader dataLoader,
		PaymentOptionFilter priceTypeOptionsFilter) {
		return new PriceDetailsUpdater(dataLoader, priceTypeOptionsFilter);
	}

	@Override
	public PriceDetailsUpdater get() {
		// sourceProvider must yield a DataLoader and controllerProvider a PaymentOptionFilter,
		// or the cast fails.
		return provideFeedController((DataLoader) sourceProvider.get(), (PaymentOptionFilter) controllerProvider.get());
	}
}
