package app.deeplink;

import app.activity.ActivityActionViewModel;
import app.di.AppConfig;
import app.startup.NotificationPermissionAction;
import app.tracking.Tracker;

/**
 * Supplies NotificationSettingsDeepLinkHandler instances.
 */
public final class TrackingFactory implements internal.Factory
{
	private final inject.Provider<AppConfig> firstProvider;
	private final inject.Provider<ActivityActionViewModel> secondProvider;
	private final inject.Provider<NotificationPermissionAction> thirdProvider;
	private final inject.Provider<Tracker> fourthProvider;

	public TrackingFactory(inject.Provider<AppConfig> provider1, inject.Provider<ActivityActionViewModel> provider2, inject.Provider<NotificationPermissionAction> provider3, inject.Provider<Tracker> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	public static TrackingFactory create(inject.Provider<AppConfig> provider1, inject.Provider<ActivityActionViewModel> provider2, inject.Provider<NotificationPermissionAction> provider3, inject.Provider<Tracker> provider4)
	{
		return new TrackingFactory(provider1, provider2, provider3, provider4);
	}

	/**
	 * AppConfig comes first and Tracker last, matching the NotificationSettingsDeepLinkHandler
	 * constructor; keep the provider order aligned with it.
	 */
	public static NotificationSettingsDeepLinkHandler newInstance(AppConfig appConfig, ActivityActionViewModel activityActionViewModel, NotificationPermissionAction notificationPermissionAction, Tracker tracker)
	{
		return new NotificationSettingsDeepLinkHandler(appConfig, activityActionViewModel, notificationPermissionAction, tracker);
	}

	@Override
	public NotificationSettingsDeepLinkHandler get()
	{
		// Each call performs four provider lookups and returns a new handler.
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
