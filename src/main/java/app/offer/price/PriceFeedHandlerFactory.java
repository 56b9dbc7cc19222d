/*
 * Supplies OfferPriceFeedCollectionFactory objects assembled from an OrderService, an
 * UnavailableOfferCache, a DataLoader and a PriceDetailsUpdater. The constructor and create only
 * store the four providers, and nothing is resolved until get. Each get reads every provider once,
 * casts the results and hands them to provideHandler, which builds a new factory. Whether two
 * results share a cache or an updater therefore depends on how those providers are scoped.
 */
package app.offer.price;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.config2.OrderService;

import javax.inject.Provider;

public final class PriceFeedHandlerFactory implements Factory {

	private final Provider orderServiceProvider;
	private final Provider unavailableOfferCacheProvider;
	private final Provider dataLoaderProvider;
	private final Provider priceDetailsUpdaterProvider;


	public PriceFeedHandlerFactory(Provider orderServiceProvider,
		Provider unavailableOfferCacheProvider, Provider dataLoaderProvider,
		Provider priceDetailsUpdaterProvider) {
		this.orderServiceProvider = orderServiceProvider;
		this.unavailableOfferCacheProvider = unavailableOfferCacheProvider;
		this.dataLoaderProvider = dataLoaderProvider;
		this.priceDetailsUpdaterProvider = priceDetailsUpdaterProvider;
	}

	public static PriceFeedHandlerFactory create(Provider orderServiceProvider,
		Provider unavailableOfferCacheProvider, Provider dataLoaderProvider,
		Provider priceDetailsUpdaterProvider) {
		return new PriceFeedHandlerFactory(orderServiceProvider, unavailableOfferCacheProvider, dataLoaderProvider,
			priceDetailsUpdaterProvider);
	}

	/**
	 * Takes dependencies that are already resolved, so it can be called without providers, and
	 * passes them to the constructor in the same order.
	 */
	public static OfferPriceFeedCollectionFactory provideHandler(OrderService orderService, UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader, PriceDetailsUpdater priceDetailsUpdater) {
		return new OfferPriceFeedCollectionFactory(orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater);
	}

	@Override
	public OfferPriceFeedCollectionFactory get() {
		// Providers map to arguments by position. A mismatch throws ClassCastException.
		return provideHandler((OrderService) orderServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get(), (DataLoader) dataLoaderProvider.get(), (PriceDetailsUpdater) priceDetailsUpdaterProvider.get());
	}
}
