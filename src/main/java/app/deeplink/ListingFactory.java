/*
 * Builds SearchDeepLinkResolver objects from five providers: Tracker, SearchDeepLinkMapper,
 * OfferDetailsNavigation, FeedItemNavigation and DataLoader. Construction only stores the
 * providers. get resolves them in field order and hands the values to newInstance, which calls the
 * resolver constructor in the same order. Every call yields a new resolver.
 */
package app.deeplink;

import app.args.FeedItemNavigation;
import app.args.OfferDetailsNavigation;
import app.config2.DataLoader;
import app.deeplink.market.SearchDeepLinkMapper;
import app.tracking.Tracker;

public final class ListingFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<SearchDeepLinkMapper> secondProvider;
	private final javax.inject.Provider<OfferDetailsNavigation> thirdProvider;
	private final javax.inject.Provider<FeedItemNavigation> fourthProvider;
	private final javax.inject.Provider<DataLoader> fifthProvider;

	/**
	 * Stores the providers without calling them, so building the factory creates no dependency.
	 */
	public ListingFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<SearchDeepLinkMapper> provider2, javax.inject.Provider<OfferDetailsNavigation> provider3, javax.inject.Provider<FeedItemNavigation> provider4, javax.inject.Provider<DataLoader> provider5)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
		this.fifthProvider = provider5;
	}

	public static ListingFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<SearchDeepLinkMapper> provider2, javax.inject.Provider<OfferDetailsNavigation> provider3, javax.inject.Provider<FeedItemNavigation> provider4, javax.inject.Provider<DataLoader> provider5)
	{
		return new ListingFactory(provider1, provider2, provider3, provider4, provider5);
	}

	/**
	 * Static path that needs no providers; the arguments go to the constructor unchanged and in
	 * the same order.
	 */
	public static SearchDeepLinkResolver newInstance(Tracker tracker, SearchDeepLinkMapper searchDeepLinkMapper, OfferDetailsNavigation offerDetailsNavigation, FeedItemNavigation feedItemNavigation, DataLoader dataLoader)
	{
		return new SearchDeepLinkResolver(tracker, searchDeepLinkMapper, offerDetailsNavigation, feedItemNavigation, dataLoader);
	}

	/**
	 * If any provider throws, the exception leaves get and no resolver is built.
	 */
	@Override
	public SearchDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
	}
}
