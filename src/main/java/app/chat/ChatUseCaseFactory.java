/*
 * Dagger factory producing a new SupportChatTrackerFactory on each get call, with no caching of
 * its own. It pulls the Tracker and the SupportConversationProvider from their providers at that
 * moment.
 */
package app.chat;

import app.tracking.Tracker;

/**
 * Builds a SupportChatTrackerFactory from a Tracker and a SupportConversationProvider.
 */
public final class ChatUseCaseFactory implements dagger.internal.Factory<SupportChatTrackerFactory> {

    private final javax.inject.Provider<Tracker> trackerProvider;

    /**
     * Often backed by ChatRepositoryFactory, which yields a new SupportConversationProvider per
     * call unless the graph scopes it.
     */
    private final javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider;

    public ChatUseCaseFactory(javax.inject.Provider<Tracker> trackerProvider, javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider) {
        this.trackerProvider = trackerProvider;
        this.supportConversationProviderProvider = supportConversationProviderProvider;
    }

    public static ChatUseCaseFactory create(javax.inject.Provider<Tracker> trackerProvider, javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider) {
        return new ChatUseCaseFactory(trackerProvider, supportConversationProviderProvider);
    }

    public static SupportChatTrackerFactory newInstance(Tracker tracker, SupportConversationProvider supportConversationProvider) {
        return new SupportChatTrackerFactory(tracker, supportConversationProvider);
    }

    @Override
    public SupportChatTrackerFactory get() {
        // The Tracker provider is read before the conversation provider, by left-to-right argument
        // evaluation.
        return newInstance(trackerProvider.get(), supportConversationProviderProvider.get());
    }
}
