/*
 * Dagger factory producing a fresh SupportConversationProvider per get call, with no caching of
 * its own. Each call reads both providers once, so any scoping or sharing of the two request
 * factories lives in those providers, not here.
 */
package app.chat;

/**
 * Builds a SupportConversationProvider from an AnalyticsRequestFactory and a ChatRequestFactory.
 */
public final class ChatRepositoryFactory implements dagger.internal.Factory<SupportConversationProvider> {

    /**
     * Supplies the first constructor argument, the AnalyticsRequestFactory.
     */
    private final javax.inject.Provider<AnalyticsRequestFactory> supportConversationListFacadeFactoryProvider;

    /**
     * Supplies the second constructor argument, the ChatRequestFactory.
     */
    private final javax.inject.Provider<ChatRequestFactory> supportConversationFacadeFactoryProvider;

    public ChatRepositoryFactory(javax.inject.Provider<AnalyticsRequestFactory> supportConversationListFacadeFactoryProvider, javax.inject.Provider<ChatRequestFactory> supportConversationFacadeFactoryProvider) {
        this.supportConversationListFacadeFactoryProvider = supportConversationListFacadeFactoryProvider;
        this.supportConversationFacadeFactoryProvider = supportConversationFacadeFactoryProvider;
    }

    /**
     * Static entry point with the same effect as the public constructor.
     */
    public static ChatRepositoryFactory create(javax.inject.Provider<AnalyticsRequestFactory> supportConversationListFacadeFactoryProvider, javax.inject.Provider<ChatRequestFactory> supportConversationFacadeFactoryProvider) {
        return new ChatRepositoryFactory(supportConversationListFacadeFactoryProvider, supportConversationFacadeFactoryProvider);
    }

    public static SupportConversationProvider newInstance(AnalyticsRequestFactory supportConversationListFacadeFactory, ChatRequestFactory supportConversationFacadeFactory) {
        return new SupportConversationProvider(supportConversationListFacadeFactory, supportConversationFacadeFactory);
    }

    @Override
    public SupportConversationProvider get() {
        // Java evaluates arguments left to right, so the AnalyticsRequestFactory provider is
        // always queried before the ChatRequestFactory provider, which matters if either provider
        // builds its value lazily.
        return newInstance(supportConversationListFacadeFactoryProvider.get(), supportConversationFacadeFactoryProvider.get());
    }
}
