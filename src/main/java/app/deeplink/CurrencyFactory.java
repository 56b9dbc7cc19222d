/*
 * Builds UnresolvedDeepLinkResolver objects from one Tracker provider. Every get call asks the
 * provider again and constructs a separate resolver.
 */
package app.deeplink;

import app.tracking.Tracker;

public final class CurrencyFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> provider;

	public CurrencyFactory(javax.inject.Provider<Tracker> provider1)
	{
		this.provider = provider1;
	}

	public static CurrencyFactory create(javax.inject.Provider<Tracker> provider1)
	{
		return new CurrencyFactory(provider1);
	}

	/**
	 * Bypasses the provider for callers that already hold a Tracker.
	 */
	public static UnresolvedDeepLinkResolver newInstance(Tracker tracker)
	{
		return new UnresolvedDeepLinkResolver(tracker);
	}

	@Override
	public UnresolvedDeepLinkResolver get()
	{
		return newInstance(provider.get());
	}
}
