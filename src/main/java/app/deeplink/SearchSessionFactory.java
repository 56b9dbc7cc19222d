/*
 * Builds SearchSession objects from a SearchNavigation provider and a Tracker provider. Both are
 * resolved in that order on every get call, and a new session is constructed each time.
 */
package app.deeplink;

import app.args.SearchNavigation;
import app.tracking.Tracker;

public final class SearchSessionFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<SearchNavigation> firstProvider;
	private final javax.inject.Provider<Tracker> secondProvider;

	public SearchSessionFactory(javax.inject.Provider<SearchNavigation> provider1, javax.inject.Provider<Tracker> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static SearchSessionFactory create(javax.inject.Provider<SearchNavigation> provider1, javax.inject.Provider<Tracker> provider2)
	{
		return new SearchSessionFactory(provider1, provider2);
	}

	/**
	 * Static path that takes resolved dependencies, with SearchNavigation as the first argument
	 * and Tracker as the second.
	 */
	public static SearchSession newInstance(SearchNavigation searchNavigation, Tracker tracker)
	{
		return new SearchSession(searchNavigation, tracker);
	}

	@Override public SearchSession get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
