/*
 * Builds BookingDeepLinkHandler objects from a single Tracker provider. Each get call asks the
 * provider again and constructs a new handler.
 */
package app.deeplink;

import app.tracking.Tracker;

public final class BookingConfigFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> provider;

	public BookingConfigFactory(javax.inject.Provider<Tracker> provider1)
	{
		this.provider = provider1;
	}

	public static BookingConfigFactory create(javax.inject.Provider<Tracker> provider1)
	{
		return new BookingConfigFactory(provider1);
	}

	/**
	 * Direct constructor call for callers that already hold a Tracker.
	 */
	public static BookingDeepLinkHandler newInstance(Tracker tracker)
	{
		return new BookingDeepLinkHandler(tracker);
	}

	@Override
	public BookingDeepLinkHandler get()
	{
		return newInstance(provider.get());
	}
}
