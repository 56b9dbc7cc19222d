/*
 * Assisted factory for SupportChatViewModel: five dependencies come from providers held here,
 * while the SavedStateHandle is passed in per call. createViewModel builds the view model through
 * newInstance and then hands the Tracker to MembersInjector.inject after construction.
 * ChatViewModelProviderFactory wraps this class so it can be served as a FragmentState.
 */
package app.chat;

import app.args.JmOfferArgs;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.supportchat.ChatStateReducer;
import com.teldevo.feature.supportchat.SupportChatViewModel;

import navigation.routes.CustomerSupportRouteProvider;

public final class ChatViewModelFactory {

    private final javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider;

    private final javax.inject.Provider<ChatStateReducer> stateInteractorProvider;

    private final javax.inject.Provider<CustomerSupportRouteProvider> customerSupportNavigationHelperProvider;

    /**
     * Passed as the fourth constructor argument of SupportChatViewModel.
     */
    private final javax.inject.Provider<JmOfferArgs> openContactFormRouteFactoryProvider;

    private final javax.inject.Provider<SupportChatTrackerFactory> supportChatAnalyticsFactoryProvider;

    /**
     * Read only in createViewModel, for the member-injection step; it is never passed to the view
     * model constructor.
     */
    private final javax.inject.Provider<Tracker> trackerProvider;

    /**
     * Only stores the providers; nothing is resolved until createViewModel runs.
     */
    public ChatViewModelFactory(javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider, javax.inject.Provider<ChatStateReducer> stateInteractorProvider, javax.inject.Provider<CustomerSupportRouteProvider> customerSupportNavigationHelperProvider, javax.inject.Provider<JmOfferArgs> openContactFormRouteFactoryProvider, javax.inject.Provider<SupportChatTrackerFactory> supportChatAnalyticsFactoryProvider, javax.inject.Provider<Tracker> trackerProvider) {
        this.supportConversationProviderProvider = supportConversationProviderProvider;
        this.stateInteractorProvider = stateInteractorProvider;
        this.customerSupportNavigationHelperProvider = customerSupportNavigationHelperProvider;
        this.openContactFormRouteFactoryProvider = openContactFormRouteFactoryProvider;
        this.supportChatAnalyticsFactoryProvider = supportChatAnalyticsFactoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ChatViewModelFactory create(javax.inject.Provider<SupportConversationProvider> supportConversationProviderProvider, javax.inject.Provider<ChatStateReducer> stateInteractorProvider, javax.inject.Provider<CustomerSupportRouteProvider> customerSupportNavigationHelperProvider, javax.inject.Provider<JmOfferArgs> openContactFormRouteFactoryProvider, javax.inject.Provider<SupportChatTrackerFactory> supportChatAnalyticsFactoryProvider, javax.inject.Provider<Tracker> trackerProvider) {
        return new ChatViewModelFactory(supportConversationProviderProvider, stateInteractorProvider, customerSupportNavigationHelperProvider, openContactFormRouteFactoryProvider, supportChatAnalyticsFactoryProvider, trackerProvider);
    }

    /**
     * Builds the view model with the constructor alone and skips the MembersInjector.inject step
     * that createViewModel adds. The argument order must match the SupportChatViewModel
     * constructor exactly.
     */
    public static SupportChatViewModel newInstance(SupportConversationProvider supportConversationProvider, ChatStateReducer stateInteractor, CustomerSupportRouteProvider customerSupportNavigationHelper, JmOfferArgs openContactFormRouteFactory, SupportChatTrackerFactory supportChatAnalyticsFactory, SavedStateHandle stateHandle) {
        return new SupportChatViewModel(supportConversationProvider, stateInteractor, customerSupportNavigationHelper, openContactFormRouteFactory, supportChatAnalyticsFactory, stateHandle);
    }

    public SupportChatViewModel createViewModel(SavedStateHandle handle) {
        // Each call reads every provider once and binds the new view model to the caller's handle,
        // so two calls never share a handle.
        SupportChatViewModel instance = newInstance(supportConversationProviderProvider.get(), stateInteractorProvider.get(), customerSupportNavigationHelperProvider.get(), openContactFormRouteFactoryProvider.get(), supportChatAnalyticsFactoryProvider.get(), handle);
        // Runs after the constructor has returned, so the Tracker is handed over only once the
        // object is fully built. Dropping this line leaves that injection undone.
        MembersInjector.inject(instance, trackerProvider.get());
        return instance;
    }
}
