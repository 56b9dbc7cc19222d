package app.deeplink;

import app.di.AppConfig;
import app.tracking.Tracker;

/**
 * Supplies WrappedUrlDeepLinkHandler instances from a Tracker and an AppConfig.
 */
public final class OfferFactory implements internal.Factory
{
	private final inject.Provider<Tracker> firstProvider;
	private final inject.Provider<AppConfig> secondProvider;

	public OfferFactory(inject.Provider<Tracker> provider1, inject.Provider<AppConfig> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static OfferFactory create(inject.Provider<Tracker> provider1, inject.Provider<AppConfig> provider2)
	{
		return new OfferFactory(provider1, provider2);
	}

	public static WrappedUrlDeepLinkHandler newInstance(Tracker tracker, AppConfig appConfig)
	{
		return new WrappedUrlDeepLinkHandler(tracker, appConfig);
	}

	@Override
	public WrappedUrlDeepLinkHandler get()
	{
		// A new handler is built per call, and the Tracker provider is queried before the config
		// provider.
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
