/*
 * Builds WrappedUrlDeepLinkHandler objects from a Tracker provider and an AppConfig provider. Both
 * are resolved on every get call and a new handler is constructed each time.
 */
package app.deeplink;

import app.di.AppConfig;
import app.tracking.Tracker;

public final class OfferFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<AppConfig> secondProvider;

	public OfferFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<AppConfig> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static OfferFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<AppConfig> provider2)
	{
		return new OfferFactory(provider1, provider2);
	}

	/**
	 * Static path that takes a resolved Tracker and AppConfig, in constructor order.
	 */
	public static WrappedUrlDeepLinkHandler newInstance(Tracker tracker, AppConfig appConfig)
	{
		return new WrappedUrlDeepLinkHandler(tracker, appConfig);
	}

	/**
	 * The Tracker is resolved before the AppConfig.
	 */
	@Override
	public WrappedUrlDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
