/*
 * Supplies an OfferPriceFeedCollection built from a SearchService plus order, unavailable-offer
 * cache, data-loading and price-detail dependencies. The constructor and create only store the
 * five providers. get resolves them on each call, casts them by position and delegates to
 * provideOfferPriceFeed, which asks OfferPriceFeedFactory.Companion.createFeed to assemble the
 * feed.
 */
package app.offer.price;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;
import app.config2.OrderService;

import com.teldevo.shared.common.search.OfferPriceFeedCollection;
import com.teldevo.shared.common.search.SearchService;

import javax.inject.Provider;

public final class SearchOfferPriceFeedFactory implements Factory {

	private final Provider serviceProvider;
	private final Provider orderServiceProvider;
	private final Provider unavailableOfferCacheProvider;
	private final Provider dataLoaderProvider;
	private final Provider priceDetailsUpdaterProvider;


	/**
	 * Parameter order is the order in which get passes values to provideOfferPriceFeed. Swapping
	 * two providers still compiles but fails with a ClassCastException when get runs.
	 */
	public SearchOfferPriceFeedFactory(
		Provider serviceProvider,
		Provider orderServiceProvider,
		Provider unavailableOfferCacheProvider,
		Provider dataLoaderProvider,
		Provider priceDetailsUpdaterProvider
	) {
		this.serviceProvider = serviceProvider;
		this.orderServiceProvider = orderServiceProvider;
		this.unavailableOfferCacheProvider = unavailableOfferCacheProvider;
		this.dataLoaderProvider = dataLoaderProvider;
		this.priceDetailsUpdaterProvider = priceDetailsUpdaterProvider;
	}

	public static SearchOfferPriceFeedFactory create(
		Provider serviceProvider,
		Provider orderServiceProvider,
		Provider unavailableOfferCacheProvider,
		Provider dataLoaderProvider,
		Provider priceDetailsUpdaterProvider
	) {
		return new SearchOfferPriceFeedFactory(serviceProvider, orderServiceProvider, unavailableOfferCacheProvider, dataLoaderProvider, priceDetailsUpdaterProvider);
	}

	/**
	 * Static route that takes the dependencies directly. The module result is passed through
	 * Preconditions.checkNotNullFromProvides.
	 */
	public static OfferPriceFeedCollection provideOfferPriceFeed(
		SearchService searchService,
		OrderService orderService,
		UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader,
		PriceDetailsUpdater priceDetailsUpdater
	) {
		// checkNotNullFromProvides throws a NullPointerException if createFeed returns null, so a
		// null feed is never returned from here.
		return Preconditions.checkNotNullFromProvides(OfferPriceFeedFactory.Companion.createFeed(searchService, orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater));
	}

	@Override
	public OfferPriceFeedCollection get() {
		// Every call resolves all five providers again and calls createFeed again; whether any
		// objects are shared between calls depends on how those providers are scoped.
		return provideOfferPriceFeed((SearchService) serviceProvider.get(), (OrderService) orderServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get(), (DataLoader) dataLoaderProvider.get(), (PriceDetailsUpdater) priceDetailsUpdaterProvider.get());
	}
}
