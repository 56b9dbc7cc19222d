package app.deeplink;

import app.args.ConversationRouteFactory;
import app.tracking.Tracker;

/**
 * Supplies ConversationDeepLinkResolver instances from a Tracker and a ConversationRouteFactory.
 */
public final class DestinationFactory implements internal.Factory
{
	private final inject.Provider<Tracker> firstProvider;
	private final inject.Provider<ConversationRouteFactory> secondProvider;

	public DestinationFactory(inject.Provider<Tracker> provider1, inject.Provider<ConversationRouteFactory> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	public static DestinationFactory create(inject.Provider<Tracker> provider1, inject.Provider<ConversationRouteFactory> provider2)
	{
		return new DestinationFactory(provider1, provider2);
	}

	public static ConversationDeepLinkResolver newInstance(Tracker tracker, ConversationRouteFactory conversationRouteFactory)
	{
		return new ConversationDeepLinkResolver(tracker, conversationRouteFactory);
	}

	@Override
	public ConversationDeepLinkResolver get()
	{
		// Each call builds a new resolver from fresh provider lookups, with the Tracker fetched
		// first.
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
