/*
 * Continuation-based contract to fetch a conversation for a query and to save one.
 */
package app.support.util;

import kotlin.coroutines.Continuation;

public interface SupportEventHandler {
    Object fetchConversation(ConversationQuery query, Continuation<? super SupportConversation> continuation);

    Object saveConversation(SupportConversation conversation, Continuation continuation);
}
