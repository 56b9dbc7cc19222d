package app.chat;

import app.tracking.Tracker;

/**
 * Builds a SupportChatTrackerFactory from a Tracker and a SupportChatRepository.
 */
public final class ChatUseCaseFactory implements Ee.c_2<SupportChatTrackerFactory> {

    private final nf.a_2<Tracker> dependencyProvider;

    private final nf.a_2<SupportChatRepository> repositoryProvider;

    public ChatUseCaseFactory(nf.a_2<Tracker> dependencyProvider, nf.a_2<SupportChatRepository> repositoryProvider) {
        this.dependencyProvider = dependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ChatUseCaseFactory create(nf.a_2<Tracker> dependencyProvider, nf.a_2<SupportChatRepository> repositoryProvider) {
        return new ChatUseCaseFactory(dependencyProvider, repositoryProvider);
    }

    public static SupportChatTrackerFactory newInstance(Tracker dependency, SupportChatRepository local) {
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
