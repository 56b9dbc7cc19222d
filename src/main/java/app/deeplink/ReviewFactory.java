/*
 * Builds CustomTabDeepLinkResolver objects from a Tracker provider and a UriArgs provider. Both
 * are resolved, Tracker first, on every get call, and a new resolver is constructed each time.
 */
package app.deeplink;

import app.args.UriArgs;
import app.tracking.Tracker;

public final class ReviewFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<UriArgs> secondProvider;

	public ReviewFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UriArgs> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static ReviewFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UriArgs> provider2)
	{
		return new ReviewFactory(provider1, provider2);
	}

	/**
	 * Static path that takes a resolved Tracker and UriArgs in constructor order.
	 */
	public static CustomTabDeepLinkResolver newInstance(Tracker tracker, UriArgs uriArgs)
	{
		return new CustomTabDeepLinkResolver(tracker, uriArgs);
	}

	@Override
	public CustomTabDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
