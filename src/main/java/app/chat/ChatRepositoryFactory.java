package app.chat;

/**
 * Builds a SupportChatRepository from an AnalyticsRequestFactory and a ChatRequestFactory.
 */
public final class ChatRepositoryFactory implements Ee.c_2<SupportChatRepository> {

    private final nf.a_2<AnalyticsRequestFactory> dependencyProvider;

    private final nf.a_2<ChatRequestFactory> localProvider;

    public ChatRepositoryFactory(nf.a_2<AnalyticsRequestFactory> dependencyProvider, nf.a_2<ChatRequestFactory> localProvider) {
        this.dependencyProvider = dependencyProvider;
        this.localProvider = localProvider;
    }

    public static ChatRepositoryFactory create(nf.a_2<AnalyticsRequestFactory> dependencyProvider, nf.a_2<ChatRequestFactory> localProvider) {
        return new ChatRepositoryFactory(dependencyProvider, localProvider);
    }

    /**
     * Usable without providers when both dependencies are already in hand.
     */
    public static SupportChatRepository newInstance(AnalyticsRequestFactory dependency, ChatRequestFactory local) {
        return new SupportChatRepository(dependency, local);
    }

    /**
     * Both providers are queried on every call, and each call constructs a new repository.
     */
    @Override
    public SupportChatRepository get() {
        return newInstance(dependencyProvider.get(), localProvider.get());
    }
}
