/*
 * Builds StoryDeepLinkResolver objects from a Tracker provider and an IntentFactory provider. Each
 * get call resolves both providers, Tracker first, and hands the results to newInstance, which
 * forwards them in constructor order.
 */
package app.deeplink;

import app.config2.IntentFactory;
import app.tracking.Tracker;

public final class CalendarFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<IntentFactory> secondProvider;

	public CalendarFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<IntentFactory> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static CalendarFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<IntentFactory> provider2)
	{
		return new CalendarFactory(provider1, provider2);
	}

	public static StoryDeepLinkResolver newInstance(Tracker tracker, IntentFactory intentFactory)
	{
		return new StoryDeepLinkResolver(tracker, intentFactory);
	}

	/**
	 * Nothing is memoized, so two calls yield two distinct resolvers.
	 */
	@Override
	public StoryDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
