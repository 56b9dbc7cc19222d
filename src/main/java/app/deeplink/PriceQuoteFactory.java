/*
 * Builds BookingReviewDeepLinkHandler objects from Tracker, OrderService and UriArgs providers.
 * get resolves the three in field order and passes them through newInstance to the handler
 * constructor, so every call creates a new handler and asks each provider again.
 */
package app.deeplink;

import app.args.UriArgs;
import app.config2.OrderService;
import app.tracking.Tracker;

public final class PriceQuoteFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<OrderService> secondProvider;
	private final javax.inject.Provider<UriArgs> thirdProvider;

	public PriceQuoteFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<OrderService> provider2, javax.inject.Provider<UriArgs> provider3)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
	}

	public static PriceQuoteFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<OrderService> provider2, javax.inject.Provider<UriArgs> provider3)
	{
		return new PriceQuoteFactory(provider1, provider2, provider3);
	}

	/**
	 * Static path for callers that hold resolved dependencies; the argument order matches the
	 * handler constructor.
	 */
	public static BookingReviewDeepLinkHandler newInstance(Tracker tracker, OrderService orderService, UriArgs uriArgs)
	{
		return new BookingReviewDeepLinkHandler(tracker, orderService, uriArgs);
	}

	/**
	 * Nothing is cached between calls.
	 */
	@Override
	public BookingReviewDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}
}
