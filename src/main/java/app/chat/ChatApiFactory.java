package app.chat;

import app.di.EnvironmentProvider;

/**
 * Produces an AnalyticsRequestFactory from the same EnvironmentProvider type the chat request
 * factory uses.
 */
public final class ChatApiFactory implements Ee.c_2<AnalyticsRequestFactory> {

    private final nf.a_2<EnvironmentProvider> dependencyProvider;

    public ChatApiFactory(nf.a_2<EnvironmentProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatApiFactory create(nf.a_2<EnvironmentProvider> dependencyProvider) {
        return new ChatApiFactory(dependencyProvider);
    }

    public static AnalyticsRequestFactory newInstance(EnvironmentProvider dependency) {
        return new AnalyticsRequestFactory(dependency);
    }

    /**
     * Makes a new AnalyticsRequestFactory every call, with whatever the provider returns then.
     */
    @Override
    public AnalyticsRequestFactory get() {
        return newInstance(dependencyProvider.get());
    }
}
