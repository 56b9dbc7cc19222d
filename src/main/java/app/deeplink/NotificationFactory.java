/*
 * Builds ExternalVoucherHandler objects from Tracker, DataLoader and AssignedVoucherRepository
 * providers. The constructor just stores the providers. get resolves all three in field order and
 * forwards them through newInstance to the handler constructor. No instance is cached, so every
 * call returns a new handler.
 */
package app.deeplink;

import app.banner.AssignedVoucherRepository;
import app.config2.DataLoader;
import app.tracking.Tracker;

public final class NotificationFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<DataLoader> secondProvider;
	private final javax.inject.Provider<AssignedVoucherRepository> thirdProvider;

	public NotificationFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<DataLoader> provider2, javax.inject.Provider<AssignedVoucherRepository> provider3)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
	}

	public static NotificationFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<DataLoader> provider2, javax.inject.Provider<AssignedVoucherRepository> provider3)
	{
		return new NotificationFactory(provider1, provider2, provider3);
	}

	/**
	 * Static creation path that takes already resolved dependencies in constructor order.
	 */
	public static ExternalVoucherHandler newInstance(Tracker tracker, DataLoader dataLoader, AssignedVoucherRepository assignedVoucherRepository)
	{
		return new ExternalVoucherHandler(tracker, dataLoader, assignedVoucherRepository);
	}

	/**
	 * An exception from any provider stops construction of the handler.
	 */
	@Override
	public ExternalVoucherHandler get()
	{
		return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
	}
}
