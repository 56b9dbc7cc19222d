package app.deeplink;

import app.network.MainApi;
import app.tracking.Tracker;

/**
 * Supplies MainApiDeepLinkResolver instances; the MainApi is passed straight through to the
 * resolver.
 */
public final class PaymentFactory implements internal.Factory
{
	private final inject.Provider<Tracker> firstProvider;
	private final inject.Provider<MainApi> secondProvider;

	public PaymentFactory(inject.Provider<Tracker> provider1, inject.Provider<MainApi> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static PaymentFactory create(inject.Provider<Tracker> provider1, inject.Provider<MainApi> provider2)
	{
		return new PaymentFactory(provider1, provider2);
	}

	public static MainApiDeepLinkResolver newInstance(Tracker tracker, MainApi mainApi)
	{
		return new MainApiDeepLinkResolver(tracker, mainApi);
	}

	@Override
	public MainApiDeepLinkResolver get()
	{
		// Both providers are read on every call, so nothing is cached here.
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
