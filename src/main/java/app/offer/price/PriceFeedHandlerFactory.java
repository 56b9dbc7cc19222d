package app.offer.price;

import Ee.c_2;

import app.config2.DataLoader;
import app.config2.OrderService;

import nf.a_2;

/**
 * Builds a new OfferPriceFeedCollectionFactory from four dependencies on every get().
 */
public final class PriceFeedHandlerFactory implements c_2 {

	private final a_2 paramsProvider;
	private final a_2 cacheProvider;
	private final a_2 sourceProvider;
	private final a_2 controllerProvider;


	public PriceFeedHandlerFactory(a_2 paramsProvider,
		a_2 cacheProvider, a_2 sourceProvider,
		a_2 controllerProvider) {
		this.paramsProvider = paramsProvider;
		this.cacheProvider = cacheProvider;
		this.sourceProvider = sourceProvider;
		this.controllerProvider = controllerProvider;
	}

	public static PriceFeedHandlerFactory create(a_2 paramsProvider,
		a_2 cacheProvider, a_2 sourceProvider,
		a_2 controllerProvider) {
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
