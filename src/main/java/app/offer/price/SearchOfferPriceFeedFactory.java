package app.offer.price;

import Ee.c_2;
import Ee.e;

import app.config2.DataLoader;
import app.config2.OrderService;

import com.teldevo.shared.common.search.OfferPriceFeedCollection;
import com.teldevo.shared.common.search.SearchService;

import nf.a_2;

/**
 * Builds the search-backed price feed. Each get() asks every provider again, so this factory keeps
 * no feed of its own.
 */
public final class SearchOfferPriceFeedFactory implements c_2 {

	private final a_2 serviceProvider;
	private final a_2 orderServiceProvider;
	private final a_2 unavailableOfferCacheProvider;
	private final a_2 dataLoaderProvider;
	private final a_2 priceDetailsUpdaterProvider;


	public SearchOfferPriceFeedFactory(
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

	public static SearchOfferPriceFeedFactory create(
		a_2 serviceProvider,
		a_2 orderServiceProvider,
		a_2 unavailableOfferCacheProvider,
		a_2 dataLoaderProvider,
		a_2 priceDetailsUpdaterProvider
	) {
		return new SearchOfferPriceFeedFactory(serviceProvider, orderServiceProvider, unavailableOfferCacheProvider, dataLoaderProvider, priceDetailsUpdaterProvider);
	}

	/**
	 * Static route that takes the dependencies directly. The module result is passed through e.e
	 * before it is cast to OfferPriceFeedCollection.
	 */
	public static OfferPriceFeedCollection provideOfferPriceFeed(
		SearchService searchService,
		OrderService orderService,
		UnavailableOfferCache unavailableOfferCache,
		DataLoader dataLoader,
		PriceDetailsUpdater priceDetailsUpdater
	) {
		return (OfferPriceFeedCollection) e.e(OfferPriceFeedModule.Companion.provideSearchOfferPriceFeed(searchService, orderService, unavailableOfferCache, dataLoader, priceDetailsUpdater));
	}

	@Override
	public OfferPriceFeedCollection get() {
		// Provider values are cast in constructor order. A provider wired to the wrong slot fails
		// here with a ClassCastException.
		return provideOfferPriceFeed((SearchService) serviceProvider.get(), (OrderService) orderServiceProvider.get(), (UnavailableOfferCache) unavailableOfferCacheProvider.get(), (DataLoader) dataLoaderProvider.get(), (PriceDetailsUpdater) priceDetailsUpdaterProvider.get());
	}
}
