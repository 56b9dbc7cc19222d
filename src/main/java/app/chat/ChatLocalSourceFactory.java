/*
 * Dagger factory that builds a new SupportChatIntentFactory on every get call from the
 * IntentFactory its provider returns at that moment. newInstance does the same construction for
 * callers that already hold the IntentFactory.
 */
package app.chat;

import app.config2.IntentFactory;

public final class ChatLocalSourceFactory implements dagger.internal.Factory<SupportChatIntentFactory> {

    private final javax.inject.Provider<IntentFactory> dependencyProvider;

    public ChatLocalSourceFactory(javax.inject.Provider<IntentFactory> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatLocalSourceFactory create(javax.inject.Provider<IntentFactory> dependencyProvider) {
        return new ChatLocalSourceFactory(dependencyProvider);
    }

    public static SupportChatIntentFactory newInstance(IntentFactory dependency) {
        return new SupportChatIntentFactory(dependency);
    }

    @Override
    public SupportChatIntentFactory get() {
        // Nothing is cached here, so any reuse must come from the injected provider.
        return newInstance(dependencyProvider.get());
    }
}
