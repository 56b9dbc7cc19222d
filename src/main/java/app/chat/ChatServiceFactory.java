package app.chat;

import app.di.EnvironmentProvider;

/**
 * Produces a ChatRequestFactory from an EnvironmentProvider.
 */
public final class ChatServiceFactory implements Ee.c_2<ChatRequestFactory> {

    private final nf.a_2<EnvironmentProvider> dependencyProvider;

    public ChatServiceFactory(nf.a_2<EnvironmentProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatServiceFactory create(nf.a_2<EnvironmentProvider> dependencyProvider) {
        return new ChatServiceFactory(dependencyProvider);
    }

    public static ChatRequestFactory newInstance(EnvironmentProvider dependency) {
        return new ChatRequestFactory(dependency);
    }

    /**
     * Makes a new ChatRequestFactory every call, using whatever the provider currently returns.
     */
    @Override
    public ChatRequestFactory get() {
        return newInstance(dependencyProvider.get());
    }
}
