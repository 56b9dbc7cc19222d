/*
 * Builds RewardsPageDeepLinkResolver objects from four providers: Tracker,
 * OpenVouchersRouteFactory, OpenInviteFriendsRouteFactory and DataLoader. The constructor only
 * keeps the providers. get resolves them in field order and forwards them through newInstance to
 * the resolver constructor. Nothing is cached, so each get call yields a new resolver.
 */
package app.deeplink;

import app.args.OpenInviteFriendsRouteFactory;
import app.args.OpenVouchersRouteFactory;
import app.config2.DataLoader;
import app.tracking.Tracker;

public final class RoomFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<OpenVouchersRouteFactory> secondProvider;
	private final javax.inject.Provider<OpenInviteFriendsRouteFactory> thirdProvider;
	private final javax.inject.Provider<DataLoader> fourthProvider;

	public RoomFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<OpenVouchersRouteFactory> provider2, javax.inject.Provider<OpenInviteFriendsRouteFactory> provider3, javax.inject.Provider<DataLoader> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	/**
	 * Static alias for the constructor with the same provider order.
	 */
	public static RoomFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<OpenVouchersRouteFactory> provider2, javax.inject.Provider<OpenInviteFriendsRouteFactory> provider3, javax.inject.Provider<DataLoader> provider4)
	{
		return new RoomFactory(provider1, provider2, provider3, provider4);
	}

	/**
	 * Direct path for callers that already hold the four dependencies; the order matches the
	 * resolver constructor.
	 */
	public static RewardsPageDeepLinkResolver newInstance(Tracker tracker, OpenVouchersRouteFactory openVouchersRouteFactory, OpenInviteFriendsRouteFactory openInviteFriendsRouteFactory, DataLoader dataLoader)
	{
		return new RewardsPageDeepLinkResolver(tracker, openVouchersRouteFactory, openInviteFriendsRouteFactory, dataLoader);
	}

	/**
	 * A provider that throws ends the call before construction.
	 */
	@Override
	public RewardsPageDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
