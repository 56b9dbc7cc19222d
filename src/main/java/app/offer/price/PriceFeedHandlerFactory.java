package app.offer.price;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.config2.OrderService;

import javax.inject.Provider;

/**
 * Builds a new OfferPriceFeedCollectionFactory from four dependencies on every get().
 */
public final class PriceFeedHandlerFactory implements Factory {

	private final Provider paramsProvider;
	private final Provider cacheProvider;
	private final Provider sourceProvider;
	private final Provider controllerProvider;


	public PriceFeedHandlerFactory(Provider paramsProvider,
		Provider cacheProvider, Provider sourceProvider,
		Provider controllerProvider) {
		this.paramsProvider = paramsProvider;
		this.cacheProvider = cacheProvider;
		this.sourceProvider = sourceProvider;
		this.controllerProvider = controllerProvider;
	}

	public static PriceFeedHandlerFactory create(Provider paramsProvider,
		Provider cacheProvider, Provider sourceProvider,
		Provider controllerProvider) {
		return new PriceFeedHandlerFactory(paramsProvider, cacheProvider, sourceProvider,
			controllerProvider);
	}

	public static OfferPriceFeedCollectionFactory provideHandler(OrderService orderService, UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader, PriceDetailsUpdater priceDetailsUpdater) {
		return new OfferPriceFeedCollectionFactory(orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater);
	}

	@Override
	public OfferPriceFeedCollectionFactory get() {
		// Providers map to arguments by position: params to OrderService, cache to
		// UnavailableOfferCache, source to DataLoader, controller to PriceDetailsUpdater. A
		// mismatch throws ClassCastException.
		return provideHandler((OrderService) paramsProvider.get(), (UnavailableOfferCache) cacheProvider.get(), (DataLoader) sourceProvider.get(), (PriceDetailsUpdater) controllerProvider.get());
	}
}
