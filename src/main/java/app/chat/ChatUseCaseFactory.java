package app.chat;

import app.tracking.Tracker;

/**
 * Builds a SupportChatTrackerFactory from a Tracker and a SupportConversationProvider.
 */
public final class ChatUseCaseFactory implements dagger.internal.Factory<SupportChatTrackerFactory> {

    private final javax.inject.Provider<Tracker> dependencyProvider;

    private final javax.inject.Provider<SupportConversationProvider> repositoryProvider;

    public ChatUseCaseFactory(javax.inject.Provider<Tracker> dependencyProvider, javax.inject.Provider<SupportConversationProvider> repositoryProvider) {
        this.dependencyProvider = dependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatUseCaseFactory create(javax.inject.Provider<Tracker> dependencyProvider, javax.inject.Provider<SupportConversationProvider> repositoryProvider) {
        return new ChatUseCaseFactory(dependencyProvider, repositoryProvider);
    }

    public static SupportChatTrackerFactory newInstance(Tracker dependency, SupportConversationProvider local) {
        return new SupportChatTrackerFactory(dependency, local);
    }

    /**
     * Calls the Tracker provider first and then the repository provider. Each call yields a new
     * tracker factory.
     */
    @Override
    public SupportChatTrackerFactory get() {
        return newInstance(dependencyProvider.get(), repositoryProvider.get());
    }
}
