package app.chat;

import app.args.JmOfferArgs;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.supportchat.ChatStateReducer;
import com.teldevo.feature.supportchat.SupportChatViewModel;

import navigation.routes.CustomerSupportRouteProvider;

/**
 * Nothing here is cached: each createViewModel call pulls fresh values from all six providers.
 */
public final class ChatViewModelFactory {

    private final javax.inject.Provider<SupportConversationProvider> repositoryProvider;

    private final javax.inject.Provider<ChatStateReducer> factoryProvider;

    private final javax.inject.Provider<CustomerSupportRouteProvider> dataSourceProvider;

    private final javax.inject.Provider<JmOfferArgs> apiProvider;

    private final javax.inject.Provider<SupportChatTrackerFactory> localSourceProvider;

    private final javax.inject.Provider<Tracker> injectorProvider;

    public ChatViewModelFactory(javax.inject.Provider<SupportConversationProvider> repositoryProvider, javax.inject.Provider<ChatStateReducer> factoryProvider, javax.inject.Provider<CustomerSupportRouteProvider> dataSourceProvider, javax.inject.Provider<JmOfferArgs> apiProvider, javax.inject.Provider<SupportChatTrackerFactory> localSourceProvider, javax.inject.Provider<Tracker> injectorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.factoryProvider = factoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.apiProvider = apiProvider;
        this.localSourceProvider = localSourceProvider;
        this.injectorProvider = injectorProvider;
    }

    public static ChatViewModelFactory create(javax.inject.Provider<SupportConversationProvider> repositoryProvider, javax.inject.Provider<ChatStateReducer> factoryProvider, javax.inject.Provider<CustomerSupportRouteProvider> dataSourceProvider, javax.inject.Provider<JmOfferArgs> apiProvider, javax.inject.Provider<SupportChatTrackerFactory> localSourceProvider, javax.inject.Provider<Tracker> injectorProvider) {
        return new ChatViewModelFactory(repositoryProvider, factoryProvider, dataSourceProvider, apiProvider, localSourceProvider, injectorProvider);
    }

    /**
     * The SavedStateHandle comes from the caller, not a provider, so it can differ for every view
     * model.
     */
    public static SupportChatViewModel newInstance(SupportConversationProvider repository, ChatStateReducer factory, CustomerSupportRouteProvider dataSource, JmOfferArgs api, SupportChatTrackerFactory localSource, SavedStateHandle stateHandle) {
        return new SupportChatViewModel(repository, factory, dataSource, api, localSource, stateHandle);
    }

    /**
     * Builds one SupportChatViewModel per call. The Tracker is injected after construction, so the
     * view model's constructor cannot use it yet. Moving injection later would leave it unset for
     * longer.
     */
    public SupportChatViewModel createViewModel(SavedStateHandle handle) {
        SupportChatViewModel instance = newInstance(repositoryProvider.get(), factoryProvider.get(), dataSourceProvider.get(), apiProvider.get(), localSourceProvider.get(), handle);
        MembersInjector.inject(instance, injectorProvider.get());
        return instance;
    }
}
