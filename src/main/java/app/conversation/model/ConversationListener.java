/*
 * Suspending hooks, each taking a Kotlin Continuation, that save a Conversation and fetch one by
 * query.
 */
package app.conversation.model;

import kotlin.coroutines.Continuation;

public interface ConversationListener {
    Object saveConversation(Conversation conversation, Continuation continuation);

    Object fetchConversation(ConversationQuery conversationQuery, Continuation continuation);
}
