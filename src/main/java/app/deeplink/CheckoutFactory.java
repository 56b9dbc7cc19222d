/*
 * Builds ThankYouDeepLinkHandler objects from four providers: Tracker, ClickNavigation,
 * ErrorNavigation and AppConfig. get resolves the providers in that field order and passes the
 * values straight to newInstance, whose parameter order mirrors the constructor's. The factory
 * keeps no state beyond the four providers, so each call creates a new handler.
 */
package app.deeplink;

import app.args.ClickNavigation;
import app.args.ErrorNavigation;
import app.di.AppConfig;
import app.tracking.Tracker;

public final class CheckoutFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<ClickNavigation> secondProvider;
	private final javax.inject.Provider<ErrorNavigation> thirdProvider;
	private final javax.inject.Provider<AppConfig> fourthProvider;

	public CheckoutFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ClickNavigation> provider2, javax.inject.Provider<ErrorNavigation> provider3, javax.inject.Provider<AppConfig> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	/**
	 * Static entry equivalent to the constructor; the argument order must stay Tracker,
	 * ClickNavigation, ErrorNavigation, AppConfig.
	 */
	public static CheckoutFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ClickNavigation> provider2, javax.inject.Provider<ErrorNavigation> provider3, javax.inject.Provider<AppConfig> provider4)
	{
		return new CheckoutFactory(provider1, provider2, provider3, provider4);
	}

	public static ThankYouDeepLinkHandler newInstance(Tracker tracker, ClickNavigation clickNavigation, ErrorNavigation errorNavigation, AppConfig appConfig)
	{
		return new ThankYouDeepLinkHandler(tracker, clickNavigation, errorNavigation, appConfig);
	}

	@Override
	public ThankYouDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
