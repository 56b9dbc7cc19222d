/*
 * Builds MainApiDeepLinkResolver objects from a Tracker provider and an ApiService provider. Each
 * get call resolves both and constructs a new resolver.
 */
package app.deeplink;

import app.network.ApiService;
import app.tracking.Tracker;

public final class PaymentFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<ApiService> secondProvider;

	public PaymentFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ApiService> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static PaymentFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ApiService> provider2)
	{
		return new PaymentFactory(provider1, provider2);
	}

	/**
	 * Direct path for callers that already hold a Tracker and an ApiService; the argument order
	 * follows the resolver constructor.
	 */
	public static MainApiDeepLinkResolver newInstance(Tracker tracker, ApiService mainApi)
	{
		return new MainApiDeepLinkResolver(tracker, mainApi);
	}

	@Override
	public MainApiDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
