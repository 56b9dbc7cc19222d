package app.chat;

import app.config2.IntentFactory;

/**
 * Produces a SupportChatIntentFactory backed by one IntentFactory.
 */
public final class ChatLocalSourceFactory implements Ee.c_2<SupportChatIntentFactory> {

    private final nf.a_2<IntentFactory> dependencyProvider;

    public ChatLocalSourceFactory(nf.a_2<IntentFactory> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static ChatLocalSourceFactory create(nf.a_2<IntentFactory> dependencyProvider) {
        return new ChatLocalSourceFactory(dependencyProvider);
    }

    public static SupportChatIntentFactory newInstance(IntentFactory dependency) {
        return new SupportChatIntentFactory(dependency);
    }

    /**
     * Makes a new SupportChatIntentFactory every call, with whatever the provider returns at that
     * moment.
     */
    @Override
    public SupportChatIntentFactory get() {
        return newInstance(dependencyProvider.get());
    }
}
