/*
 * Builds SchemeRewriteHandler objects from Tracker, AppConfig and EnvironmentSettings providers.
 * get resolves them in that order and calls newInstance, which passes them to the handler
 * constructor. Nothing is kept between calls, so each get yields a new handler.
 */
package app.deeplink;

import app.di.AppConfig;
import app.format.EnvironmentSettings;
import app.tracking.Tracker;

public final class MapFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<AppConfig> secondProvider;
	private final javax.inject.Provider<EnvironmentSettings> thirdProvider;

	public MapFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<AppConfig> provider2, javax.inject.Provider<EnvironmentSettings> provider3)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
	}

	public static MapFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<AppConfig> provider2, javax.inject.Provider<EnvironmentSettings> provider3)
	{
		return new MapFactory(provider1, provider2, provider3);
	}

	/**
	 * Lets callers that already hold the dependencies create the handler without going through
	 * providers.
	 */
	public static SchemeRewriteHandler newInstance(Tracker tracker, AppConfig appConfig, EnvironmentSettings environmentSettings)
	{
		return new SchemeRewriteHandler(tracker, appConfig, environmentSettings);
	}

	/**
	 * The providers are queried on every call.
	 */
	@Override
	public SchemeRewriteHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}
}
