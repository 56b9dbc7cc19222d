/*
 * Builds PlayStoreDeepLinkHandler objects from one Tracker provider. Each get call asks the
 * provider again and constructs a new handler.
 */
package app.deeplink;

import app.tracking.Tracker;

public final class UserFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> provider;

	public UserFactory(javax.inject.Provider<Tracker> provider1)
	{
		this.provider = provider1;
	}

	public static UserFactory create(javax.inject.Provider<Tracker> provider1)
	{
		return new UserFactory(provider1);
	}

	/**
	 * Bypasses the provider when a Tracker is already available.
	 */
	public static PlayStoreDeepLinkHandler newInstance(Tracker tracker)
	{
		return new PlayStoreDeepLinkHandler(tracker);
	}

	@Override
	public PlayStoreDeepLinkHandler get()
	{
		return newInstance(provider.get());
	}
}
