/*
 * Builds RewardsDeepLinkResolver objects from eight providers: Tracker, UserSession,
 * BaseViewModel, DataLoader, AppPersistentState, OpenVouchersRouteFactory,
 * AfterLoginActionScheduler and ActivityActionViewModel. The constructor only stores them, so no
 * dependency is created until get runs. get resolves all eight in field order and passes them to
 * newInstance, which forwards them to the resolver constructor in that same order. The factory
 * holds no other state, so each get yields a separate resolver.
 */
package app.deeplink;

import app.activity.ActivityActionViewModel;
import app.args.OpenVouchersRouteFactory;
import app.config2.DataLoader;
import app.di.UserSession;
import app.state.AppPersistentState;
import app.tracking.Tracker;
import auth.afterlogin.AfterLoginActionScheduler;
import presentation.base.BaseViewModel;

public final class ResultsPageFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<UserSession> secondProvider;
	private final javax.inject.Provider<BaseViewModel> thirdProvider;
	private final javax.inject.Provider<DataLoader> fourthProvider;
	private final javax.inject.Provider<AppPersistentState> fifthProvider;
	private final javax.inject.Provider<OpenVouchersRouteFactory> sixthProvider;
	private final javax.inject.Provider<AfterLoginActionScheduler> seventhProvider;
	private final javax.inject.Provider<ActivityActionViewModel> eighthProvider;

	/**
	 * Each parameter is stored in the field with the matching ordinal, and get reads the fields
	 * back in that order, so reordering the parameters here must be mirrored in create,
	 * newInstance and get.
	 */
	public ResultsPageFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UserSession> provider2, javax.inject.Provider<BaseViewModel> provider3, javax.inject.Provider<DataLoader> provider4, javax.inject.Provider<AppPersistentState> provider5, javax.inject.Provider<OpenVouchersRouteFactory> provider6, javax.inject.Provider<AfterLoginActionScheduler> provider7, javax.inject.Provider<ActivityActionViewModel> provider8)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
		this.fifthProvider = provider5;
		this.sixthProvider = provider6;
		this.seventhProvider = provider7;
		this.eighthProvider = provider8;
	}

	public static ResultsPageFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<UserSession> provider2, javax.inject.Provider<BaseViewModel> provider3, javax.inject.Provider<DataLoader> provider4, javax.inject.Provider<AppPersistentState> provider5, javax.inject.Provider<OpenVouchersRouteFactory> provider6, javax.inject.Provider<AfterLoginActionScheduler> provider7, javax.inject.Provider<ActivityActionViewModel> provider8)
	{
		return new ResultsPageFactory(provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
	}

	/**
	 * Static path for callers that hold all eight dependencies; the parameter order must match the
	 * resolver constructor.
	 */
	public static RewardsDeepLinkResolver newInstance(Tracker tracker, UserSession userSession, BaseViewModel baseViewModel, DataLoader dataLoader, AppPersistentState appPersistentState, OpenVouchersRouteFactory openVouchersRouteFactory, AfterLoginActionScheduler afterLoginActionScheduler, ActivityActionViewModel activityActionViewModel)
	{
		return new RewardsDeepLinkResolver(tracker, userSession, baseViewModel, dataLoader, appPersistentState, openVouchersRouteFactory, afterLoginActionScheduler, activityActionViewModel);
	}

	/**
	 * An exception from any provider stops get before the resolver is constructed, and the
	 * providers queried before it have already run.
	 */
	@Override
	public RewardsDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get());
	}
}
