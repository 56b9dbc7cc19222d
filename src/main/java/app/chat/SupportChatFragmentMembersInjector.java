/*
 * Writes the given ChatUiStateMapper into the fragment's supportChatScreenStateFormatter field,
 * replacing any earlier value.
 */
package app.chat;

import com.teldevo.feature.supportchat.ChatUiStateMapper;
import com.teldevo.feature.supportchat.SupportChatFragment;

public abstract class SupportChatFragmentMembersInjector {
    public static void injectFactory(SupportChatFragment instance, ChatUiStateMapper factory) {
        instance.supportChatScreenStateFormatter = factory;
    }
}
