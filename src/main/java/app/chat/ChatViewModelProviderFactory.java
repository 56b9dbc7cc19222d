package app.chat;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.supportchat.SupportChatViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts ChatViewModelFactory to ViewModelFactory by forwarding the SavedStateHandle unchanged.
 */
public final class ChatViewModelProviderFactory implements ViewModelFactory<SupportChatViewModel> {

    private final ChatViewModelFactory factory;

    /**
     * Package-private: outside this package, instances come only through create.
     */
    ChatViewModelProviderFactory(ChatViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the result of Ee.d_2.a, typed as Ee.f_2, instead of this factory.
     */
    public static Ee.f_2 create(ChatViewModelFactory factory) {
        return Ee.d_2.a(new ChatViewModelProviderFactory(factory));
    }

    @Override
    public SupportChatViewModel createViewModel(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
