/*
 * Adapts ChatViewModelFactory to the FragmentState interface. The instance create(handle) forwards
 * to createViewModel, and the static create wraps a new adapter in InstanceFactory so the graph
 * can supply it as a provider.
 */
package app.chat;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.supportchat.SupportChatViewModel;

import fragmentviewmodel.FragmentState;

public final class ChatViewModelProviderFactory implements FragmentState {

    private final ChatViewModelFactory factory;

    /**
     * Package-private, so outside code obtains instances only through the static create.
     */
    ChatViewModelProviderFactory(ChatViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the result of dagger.internal.InstanceFactory.a, typed as dagger.internal.Provider, instead of this factory.
     */
    public static dagger.internal.Provider create(ChatViewModelFactory factory) {
        return dagger.internal.InstanceFactory.create(new ChatViewModelProviderFactory(factory));
    }

    @Override
    public SupportChatViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
