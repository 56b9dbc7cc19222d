/*
 * Supplies an OfferPriceFeedCollection built from a WishListService plus order, unavailable-offer
 * cache, data-loading and price-detail dependencies. The constructor and create only store the
 * five providers. get resolves them on each call, casts them by position and delegates to
 * provideOfferPriceFeed, which asks OfferPriceFeedFactory.Companion.createWishListFeed to assemble
 * the feed.
 */
package app.offer.price;

import app.search.WishListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;
import app.config2.OrderService;

import com.teldevo.shared.common.search.OfferPriceFeedCollection;

import javax.inject.Provider;

public final class WishListOfferPriceFeedFactory implements Factory {

	private final Provider serviceProvider;
	private final Provider orderServiceProvider;
	private final Provider unavailableOfferCacheProvider;
	private final Provider dataLoaderProvider;
	private final Provider priceDetailsUpdaterProvider;


	/**
	 * Parameter order is the order in which get passes values to provideOfferPriceFeed. Swapping
	 * two providers still compiles but fails with a ClassCastException when get runs.
	 */
	public WishListOfferPriceFeedFactory(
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

	public static WishListOfferPriceFeedFactory create(
		Provider serviceProvider,
		Provider orderServiceProvider,
		Provider unavailableOfferCacheProvider,
		Provider dataLoaderProvider,
		Provider priceDetailsUpdaterProvider
	) {
		return new WishListOfferPriceFeedFactory(serviceProvider, orderServiceProvider, unavailableOfferCacheProvider, dataLoaderProvider, priceDetailsUpdaterProvider);
	}

	/**
	 * Same as the search variant but reads offers from WishListService. The module result goes
	 * through Preconditions.checkNotNullFromProvides.
	 */
	public static OfferPriceFeedCollection provideOfferPriceFeed(
		WishListService wishListService,
		OrderService orderService,
		UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader,
		PriceDetailsUpdater priceDetailsUpdater
	) {
		// checkNotNullFromProvides throws a NullPointerException if createWishListFeed returns
		// null, so a null feed is never returned from here.
		return Preconditions.checkNotNullFromProvides(OfferPriceFeedFactory.Companion.createWishListFeed(wishListService, orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater));
	}

	@Override
	public OfferPriceFeedCollection get() {
		// Every call resolves all five providers again and calls createWishListFeed again; whether
		// any objects are shared between calls depends on how those providers are scoped.
		return provideOfferPriceFeed((WishListService) serviceProvider.get(), (OrderService) orderServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get(), (DataLoader) dataLoaderProvider.get(), (PriceDetailsUpdater) priceDetailsUpdaterProvider.get());
	}
}
