package app.offer.price;

import Ee.c_2;

import app.config2.DataLoader;

import nf.a_2;

/**
 * Builds a PriceDetailsUpdater from a data loader and an options filter, anew on each get().
 */
public final class FeedControllerFactory implements c_2 {

	private final a_2 sourceProvider;
	private final a_2 controllerProvider;


	public FeedControllerFactory(a_2 sourceProvider,
		a_2 controllerProvider) {
		this.sourceProvider = sourceProvider;
		this.controllerProvider = controllerProvider;
	}

	public static FeedControllerFactory create(a_2 sourceProvider,
		a_2 controllerProvider) {
		return new FeedControllerFactory(sourceProvider, controllerProvider);
	}

	public static PriceDetailsUpdater provideFeedController(DataLoader dataLoader,
		PriceTypeOptionsFilter priceTypeOptionsFilter) {
		return new PriceDetailsUpdater(dataLoader, priceTypeOptionsFilter);
	}

	@Override
	public PriceDetailsUpdater get() {
		// sourceProvider must yield a DataLoader and controllerProvider a PriceTypeOptionsFilter,
		// or the cast fails.
		return provideFeedController((DataLoader) sourceProvider.get(), (PriceTypeOptionsFilter) controllerProvider.get());
	}
}
