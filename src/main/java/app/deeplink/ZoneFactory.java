/*
 * Builds SignupDeepLinkResolver objects from an AppConfig provider and a Tracker provider.
 * AppConfig is resolved first on every get call, and a new resolver is constructed each time.
 */
package app.deeplink;

import app.di.AppConfig;
import app.tracking.Tracker;

public final class ZoneFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<AppConfig> firstProvider;
	private final javax.inject.Provider<Tracker> secondProvider;

	public ZoneFactory(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<Tracker> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static ZoneFactory create(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<Tracker> provider2)
	{
		return new ZoneFactory(provider1, provider2);
	}

	/**
	 * Static path that takes resolved dependencies, AppConfig before Tracker, as the resolver
	 * constructor expects.
	 */
	public static SignupDeepLinkResolver newInstance(AppConfig appConfig, Tracker tracker)
	{
		return new SignupDeepLinkResolver(appConfig, tracker);
	}

	@Override
	public SignupDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
