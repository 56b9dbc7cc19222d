/*
 * Builds OneLinkDeepLinkResolver objects from an AppConfig and a Tracker, each drawn from its own
 * provider. get asks both providers on every call and constructs a new resolver, so nothing is
 * cached here.
 */
package app.deeplink;

import app.di.AppConfig;
import app.tracking.Tracker;

public final class AvailabilityFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<AppConfig> firstProvider;
	private final javax.inject.Provider<Tracker> secondProvider;

	public AvailabilityFactory(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<Tracker> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static AvailabilityFactory create(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<Tracker> provider2)
	{
		return new AvailabilityFactory(provider1, provider2);
	}

	/**
	 * Static path that skips the providers, for callers that already hold both dependencies.
	 */
	public static OneLinkDeepLinkResolver newInstance(AppConfig appConfig, Tracker tracker)
	{
		return new OneLinkDeepLinkResolver(appConfig, tracker);
	}

	@Override
	public OneLinkDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
