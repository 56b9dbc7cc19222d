package app.deeplink;

import app.tracking.Tracker;

/**
 * Supplies UnresolvedDeepLinkResolver instances built around one Tracker.
 */
public final class CurrencyFactory implements internal.Factory
{
	private final inject.Provider<Tracker> provider;

	public CurrencyFactory(inject.Provider<Tracker> provider1)
	{
		this.provider = provider1;
	}

	public static CurrencyFactory create(inject.Provider<Tracker> provider1)
	{
		return new CurrencyFactory(provider1);
	}

	public static UnresolvedDeepLinkResolver newInstance(Tracker tracker)
	{
		return new UnresolvedDeepLinkResolver(tracker);
	}

	@Override
	public UnresolvedDeepLinkResolver get()
	{
		// A new resolver is built on every call.
		return newInstance(provider.get());
	}
}
