/*
 * Dagger factory that builds a new AnalyticsRequestFactory on every get call from the
 * EnvironmentProvider its provider returns at that moment. newInstance does the same construction
 * for callers that already hold the dependency.
 */
package app.chat;

import app.di.EnvironmentProvider;

public final class ChatApiFactory implements dagger.internal.Factory<AnalyticsRequestFactory> {

    private final javax.inject.Provider<EnvironmentProvider> dependencyProvider;

    public ChatApiFactory(javax.inject.Provider<EnvironmentProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatApiFactory create(javax.inject.Provider<EnvironmentProvider> dependencyProvider) {
        return new ChatApiFactory(dependencyProvider);
    }

    public static AnalyticsRequestFactory newInstance(EnvironmentProvider dependency) {
        return new AnalyticsRequestFactory(dependency);
    }

    @Override
    public AnalyticsRequestFactory get() {
        // Nothing is cached here, so any reuse must come from the injected provider.
        return newInstance(dependencyProvider.get());
    }
}
