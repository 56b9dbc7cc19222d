/*
 * Dagger factory that builds a new ChatRequestFactory on every get call from the
 * EnvironmentProvider its provider returns at that moment. newInstance does the same construction
 * for callers that already hold the dependency.
 */
package app.chat;

import app.di.EnvironmentProvider;

public final class ChatServiceFactory implements dagger.internal.Factory<ChatRequestFactory> {

    private final javax.inject.Provider<EnvironmentProvider> dependencyProvider;

    public ChatServiceFactory(javax.inject.Provider<EnvironmentProvider> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatServiceFactory create(javax.inject.Provider<EnvironmentProvider> dependencyProvider) {
        return new ChatServiceFactory(dependencyProvider);
    }

    public static ChatRequestFactory newInstance(EnvironmentProvider dependency) {
        return new ChatRequestFactory(dependency);
    }

    @Override
    public ChatRequestFactory get() {
        // Nothing is cached here, so any reuse must come from the injected provider.
        return newInstance(dependencyProvider.get());
    }
}
