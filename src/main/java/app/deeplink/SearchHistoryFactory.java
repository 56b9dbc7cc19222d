/*
 * Builds SignUpDeepLinkHandler objects from Tracker, SignInSource and DataLoader providers. get
 * resolves the three in that order and passes them through newInstance to the handler constructor.
 * The factory caches nothing, so each call creates a new handler.
 */
package app.deeplink;

import app.config2.DataLoader;
import app.tracking.Tracker;
import login.SignInSource;

public final class SearchHistoryFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<SignInSource> secondProvider;
	private final javax.inject.Provider<DataLoader> thirdProvider;

	public SearchHistoryFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<SignInSource> provider2, javax.inject.Provider<DataLoader> provider3)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
	}

	public static SearchHistoryFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<SignInSource> provider2, javax.inject.Provider<DataLoader> provider3)
	{
		return new SearchHistoryFactory(provider1, provider2, provider3);
	}

	/**
	 * Static path for callers that hold resolved dependencies; the arguments keep constructor
	 * order.
	 */
	public static SignUpDeepLinkHandler newInstance(Tracker tracker, SignInSource signInSource, DataLoader dataLoader)
	{
		return new SignUpDeepLinkHandler(tracker, signInSource, dataLoader);
	}

	/**
	 * The providers are asked again on every call.
	 */
	@Override
	public SignUpDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}
}
