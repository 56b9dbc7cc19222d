package app.offer.price;

import app.search.WishListService;

import Ee.c_2;
import Ee.e;

import app.config2.DataLoader;
import app.config2.OrderService;

import com.teldevo.shared.common.search.OfferPriceFeedCollection;

import nf.a_2;

/**
 * Builds the wish-list-backed price feed. Each get() asks every provider again, so this factory
 * keeps no feed of its own.
 */
public final class WishListOfferPriceFeedFactory implements c_2 {

	private final a_2 serviceProvider;
	private final a_2 orderServiceProvider;
	private final a_2 unavailableOfferCacheProvider;
	private final a_2 dataLoaderProvider;
	private final a_2 priceDetailsUpdaterProvider;


	public WishListOfferPriceFeedFactory(
		a_2 serviceProvider,
		a_2 orderServiceProvider,
		a_2 unavailableOfferCacheProvider,
		a_2 dataLoaderProvider,
		a_2 priceDetailsUpdaterProvider
	) {
		this.serviceProvider = serviceProvider;
		this.orderServiceProvider = orderServiceProvider;
		this.unavailableOfferCacheProvider = unavailableOfferCacheProvider;
		this.dataLoaderProvider = dataLoaderProvider;
		this.priceDetailsUpdaterProvider = priceDetailsUpdaterProvider;
	}

	public static WishListOfferPriceFeedFactory create(
		a_2 serviceProvider,
		a_2 orderServiceProvider,
		a_2 unavailableOfferCacheProvider,
		a_2 dataLoaderProvider,
		a_2 priceDetailsUpdaterProvider
	) {
		return new WishListOfferPriceFeedFactory(serviceProvider, orderServiceProvider, unavailableOfferCacheProvider, dataLoaderProvider, priceDetailsUpdaterProvider);
	}

	/**
	 * Same as the search variant but reads offers from WishListService. The module result goes
	 * through e.e before the cast.
	 */
	public static OfferPriceFeedCollection provideOfferPriceFeed(
		WishListService wishListService,
		OrderService orderService,
		UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader,
		PriceDetailsUpdater priceDetailsUpdater
	) {
		return (OfferPriceFeedCollection) e.e(OfferPriceFeedModule.Companion.provideWishListOfferPriceFeed(wishListService, orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater));
	}

	@Override
	public OfferPriceFeedCollection get() {
		// Provider values are cast in constructor order. A provider wired to the wrong slot fails
		// here with a ClassCastException.
		return provideOfferPriceFeed((WishListService) serviceProvider.get(), (OrderService) orderServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get(), (DataLoader) dataLoaderProvider.get(), (PriceDetailsUpdater) priceDetailsUpdaterProvider.get());
	}
}
