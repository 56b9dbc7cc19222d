/*
 * Builds FortuneDeepLinkHandler objects from seven providers: Tracker, UserSession,
 * OpenFortuneRouteFactory, DataLoader, AfterLoginActionScheduler, ActivityActionViewModel and
 * TitleNav. The constructor only stores the providers, so no dependency is resolved until get
 * runs. get then resolves all seven in field order and passes them to newInstance, which forwards
 * them to the handler constructor in the same order. Each get call yields a new handler.
 */
package app.deeplink;

import app.activity.ActivityActionViewModel;
import app.args.OpenFortuneRouteFactory;
import app.args.TitleNav;
import app.config2.DataLoader;
import app.di.UserSession;
import app.tracking.Tracker;
import auth.afterlogin.AfterLoginActionScheduler;

public final class HotelDetailFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<UserSession> secondProvider;
	private final javax.inject.Provider<OpenFortuneRouteFactory> thirdProvider;
	private final javax.inject.Provider<DataLoader> fourthProvider;
	private final javax.inject.Provider<AfterLoginActionScheduler> fifthProvider;
	private final javax.inject.Provider<ActivityActionViewModel> sixthProvider;
	private final javax.inject.Provider<TitleNav> seventhProvider;

	/**
	 * The parameter order fixes which field each provider lands in, and get relies on that same
	 * order when it builds the handler.
	 */
	public HotelDetailFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UserSession> provider2, javax.inject.Provider<OpenFortuneRouteFactory> provider3, javax.inject.Provider<DataLoader> provider4, javax.inject.Provider<AfterLoginActionScheduler> provider5, javax.inject.Provider<ActivityActionViewModel> provider6, javax.inject.Provider<TitleNav> provider7)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
		this.fifthProvider = provider5;
		this.sixthProvider = provider6;
		this.seventhProvider = provider7;
	}

	public static HotelDetailFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UserSession> provider2, javax.inject.Provider<OpenFortuneRouteFactory> provider3, javax.inject.Provider<DataLoader> provider4, javax.inject.Provider<AfterLoginActionScheduler> provider5, javax.inject.Provider<ActivityActionViewModel> provider6, javax.inject.Provider<TitleNav> provider7)
	{
		return new HotelDetailFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7);
	}

	/**
	 * Static route for code that already has the seven dependencies; the parameter order must
	 * match the handler constructor.
	 */
	public static FortuneDeepLinkHandler newInstance(Tracker tracker, UserSession userSession, OpenFortuneRouteFactory openFortuneRouteFactory, DataLoader dataLoader, AfterLoginActionScheduler afterLoginActionScheduler, ActivityActionViewModel activityActionViewModel, TitleNav titleNav)
	{
		return new FortuneDeepLinkHandler(tracker, userSession, openFortuneRouteFactory, dataLoader, afterLoginActionScheduler, activityActionViewModel, titleNav);
	}

	/**
	 * Providers are resolved here, so if one of them throws, the exception leaves this call before
	 * any handler exists.
	 */
	@Override
	public FortuneDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
	}
}
