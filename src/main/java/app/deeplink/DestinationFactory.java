/*
 * Holds two providers and turns them into a resolver on demand. get asks the Tracker provider
 * before the ConversationTabRouteFactory provider and passes both values through newInstance.
 * Nothing is cached, so repeated get calls produce separate resolvers.
 */
package app.deeplink;

import routes.ConversationTabRouteFactory;
import app.tracking.Tracker;

/**
 * Supplies ConversationDeepLinkResolver instances from a Tracker and a ConversationTabRouteFactory.
 */
public final class DestinationFactory implements dagger.internal.Factory
{
	private final javax.inject.Provider<Tracker> firstProvider;
	private final javax.inject.Provider<ConversationTabRouteFactory> secondProvider;

	public DestinationFactory(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ConversationTabRouteFactory> provider2)
	{
		this.firstProvider = provider1;
		this.secondProvider = provider2;
	}

	/**
	 * Static alias for the constructor that keeps the same provider order.
	 */
	public static DestinationFactory create(javax.inject.Provider<Tracker> provider1, javax.inject.Provider<ConversationTabRouteFactory> provider2)
	{
		return new DestinationFactory(provider1, provider2);
	}

	/**
	 * Usable without providers when both dependencies are already in hand.
	 */
	public static ConversationDeepLinkResolver newInstance(Tracker tracker, ConversationTabRouteFactory conversationRouteFactory)
	{
		return new ConversationDeepLinkResolver(tracker, conversationRouteFactory);
	}

	@Override
	public ConversationDeepLinkResolver get()
	{
		return newInstance(firstProvider.get(), secondProvider.get());
	}
}
