package app.support.util;

import Mf.B_2;

import kotlin.coroutines.Continuation;

import support.conversation.message.ConversationUserMessage;

/**
 * The methods that take a Continuation are Kotlin suspend functions, so they return Object.
 */
public interface SupportConversationRepository {
    B_2 observeConversation();

    SupportConversation getLocalState();

    Object syncConversation(Continuation continuation);

    Object sendMessage(ConversationUserMessage message, Continuation continuation);
}
