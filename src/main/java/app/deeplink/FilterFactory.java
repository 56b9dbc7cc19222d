/*
 * Builds FrontdoorDeepLinkHandler objects from one Tracker provider and constructs a new handler
 * each time get is called.
 */
package app.deeplink;

import app.tracking.Tracker;

public final class FilterFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> provider;

	public FilterFactory(javax.inject.Provider<Tracker> provider1)
	{
		this.provider = provider1;
	}

	public static FilterFactory create(javax.inject.Provider<Tracker> provider1)
	{
		return new FilterFactory(provider1);
	}

	public static FrontdoorDeepLinkHandler newInstance(Tracker tracker)
	{
		return new FrontdoorDeepLinkHandler(tracker);
	}

	/**
	 * The provider is queried on every call, not once at construction.
	 */
	@Override
	public FrontdoorDeepLinkHandler get()
	{
		return newInstance(provider.get());
	}
}
