/*
 * Builds NotificationSettingsDeepLinkHandler objects from four providers: AppConfig,
 * ActivityActionViewModel, NotificationPermissionAction and Tracker. The constructor only stores
 * them. get resolves them in that field order, with Tracker last, and hands them to newInstance,
 * which calls the handler constructor in the same order. No instance is cached, so each get
 * returns a new handler.
 */
package app.deeplink;

import app.activity.ActivityActionViewModel;
import app.di.AppConfig;
import app.startup.NotificationPermissionAction;
import app.tracking.Tracker;

public final class TrackingFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<AppConfig> firstProvider;
	private final javax.inject.Provider<ActivityActionViewModel> secondProvider;
	private final javax.inject.Provider<NotificationPermissionAction> thirdProvider;
	private final javax.inject.Provider<Tracker> fourthProvider;

	public TrackingFactory(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<ActivityActionViewModel> provider2, javax.inject.Provider<NotificationPermissionAction> provider3, javax.inject.Provider<Tracker> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	/**
	 * Static alias for the constructor; the provider order is AppConfig, ActivityActionViewModel,
	 * NotificationPermissionAction, Tracker.
	 */
	public static TrackingFactory create(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<ActivityActionViewModel> provider2, javax.inject.Provider<NotificationPermissionAction> provider3, javax.inject.Provider<Tracker> provider4)
	{
		return new TrackingFactory(provider1, provider2, provider3, provider4);
	}

	/**
	 * Direct path for callers that hold all four dependencies.
	 */
	public static NotificationSettingsDeepLinkHandler newInstance(AppConfig appConfig, ActivityActionViewModel activityActionViewModel, NotificationPermissionAction notificationPermissionAction, Tracker tracker)
	{
		return new NotificationSettingsDeepLinkHandler(appConfig, activityActionViewModel, notificationPermissionAction, tracker);
	}

	/**
	 * A provider that throws stops construction.
	 */
	@Override
	public NotificationSettingsDeepLinkHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
