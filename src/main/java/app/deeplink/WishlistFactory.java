/*
 * Builds LocationOptInHandler objects from four providers: AppConfig, ActivityActionViewModel,
 * LocationPermissionAction and Tracker. The constructor only stores them. get resolves them in
 * that field order, with Tracker last, and passes them through newInstance to the handler
 * constructor in the same order. Nothing is cached, so each get call yields a new handler.
 */
package app.deeplink;

import app.activity.ActivityActionViewModel;
import app.di.AppConfig;
import app.startup.LocationPermissionAction;
import app.tracking.Tracker;

public final class WishlistFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<AppConfig> firstProvider;
	private final javax.inject.Provider<ActivityActionViewModel> secondProvider;
	private final javax.inject.Provider<LocationPermissionAction> thirdProvider;
	private final javax.inject.Provider<Tracker> fourthProvider;

	public WishlistFactory(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<ActivityActionViewModel> provider2, javax.inject.Provider<LocationPermissionAction> provider3, javax.inject.Provider<Tracker> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	/**
	 * Static alias for the constructor with the same four-provider order.
	 */
	public static WishlistFactory create(javax.inject.Provider<AppConfig> provider1, javax.inject.Provider<ActivityActionViewModel> provider2, javax.inject.Provider<LocationPermissionAction> provider3, javax.inject.Provider<Tracker> provider4)
	{
		return new WishlistFactory(provider1, provider2, provider3, provider4);
	}

	/**
	 * Direct path for callers that already hold the four dependencies.
	 */
	public static LocationOptInHandler newInstance(AppConfig appConfig, ActivityActionViewModel activityActionViewModel, LocationPermissionAction locationPermissionAction, Tracker tracker)
	{
		return new LocationOptInHandler(appConfig, activityActionViewModel, locationPermissionAction, tracker);
	}

	/**
	 * A provider that throws ends the call before construction.
	 */
	@Override
	public LocationOptInHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
