package app.chat;

/**
 * Builds a SupportConversationProvider from an AnalyticsRequestFactory and a ChatRequestFactory.
 */
public final class ChatRepositoryFactory implements dagger.internal.Factory<SupportConversationProvider> {

    private final javax.inject.Provider<AnalyticsRequestFactory> dependencyProvider;

    private final javax.inject.Provider<ChatRequestFactory> localProvider;

    public ChatRepositoryFactory(javax.inject.Provider<AnalyticsRequestFactory> dependencyProvider, javax.inject.Provider<ChatRequestFactory> localProvider) {
        this.dependencyProvider = dependencyProvider;
        this.localProvider = localProvider;
    }

    public static ChatRepositoryFactory create(javax.inject.Provider<AnalyticsRequestFactory> dependencyProvider, javax.inject.Provider<ChatRequestFactory> localProvider) {
        return new ChatRepositoryFactory(dependencyProvider, localProvider);
    }

    /**
     * Usable without providers when both dependencies are already in hand.
     */
    public static SupportConversationProvider newInstance(AnalyticsRequestFactory dependency, ChatRequestFactory local) {
        return new SupportConversationProvider(dependency, local);
    }

    /**
     * Both providers are queried on every call, and each call constructs a new repository.
     */
    @Override
    public SupportConversationProvider get() {
        return newInstance(dependencyProvider.get(), localProvider.get());
    }
}
