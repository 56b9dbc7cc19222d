package app.deeplink;

import app.args.OpenInviteFriendsRouteFactory;
import app.args.OpenVouchersRouteFactory;
import app.config2.DataLoader;
import app.tracking.Tracker;

/**
 * Supplies RewardsPageDeepLinkResolver instances from a Tracker, two route factories and a
 * DataLoader.
 */
public final class RoomFactory implements internal.Factory
{
	private final inject.Provider<Tracker> firstProvider;
	private final inject.Provider<OpenVouchersRouteFactory> secondProvider;
	private final inject.Provider<OpenInviteFriendsRouteFactory> thirdProvider;
	private final inject.Provider<DataLoader> fourthProvider;

	public RoomFactory(inject.Provider<Tracker> provider1, inject.Provider<OpenVouchersRouteFactory> provider2, inject.Provider<OpenInviteFriendsRouteFactory> provider3, inject.Provider<DataLoader> provider4)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
		this.fourthProvider = provider4;
	}

	public static RoomFactory create(inject.Provider<Tracker> provider1, inject.Provider<OpenVouchersRouteFactory> provider2, inject.Provider<OpenInviteFriendsRouteFactory> provider3, inject.Provider<DataLoader> provider4)
	{
		return new RoomFactory(provider1, provider2, provider3, provider4);
	}

	/**
	 * Argument order follows the RewardsPageDeepLinkResolver constructor; keep the two route
	 * factories in their positions.
	 */
	public static RewardsPageDeepLinkResolver newInstance(Tracker tracker, OpenVouchersRouteFactory openVouchersRouteFactory, OpenInviteFriendsRouteFactory openInviteFriendsRouteFactory, DataLoader dataLoader)
	{
		return new RewardsPageDeepLinkResolver(tracker, openVouchersRouteFactory, openInviteFriendsRouteFactory, dataLoader);
	}

	@Override
	public RewardsPageDeepLinkResolver get()
	{
		// A new resolver is built per call, with providers queried in field order.
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
	}
}
