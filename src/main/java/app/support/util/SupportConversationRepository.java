/*
 * Contract for a support conversation store: a shared flow of states, a direct local snapshot, and
 * Continuation-based calls to sync and to send a user message.
 */
package app.support.util;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

import support.conversation.message.SupportConversationUserMessage;

public interface SupportConversationRepository {
    SharedFlow<SupportConversationState> observeConversation();

    SupportConversation getLocalState();

    Object syncConversation(Continuation continuation);

    Object sendMessage(SupportConversationUserMessage message, Continuation continuation);
}
