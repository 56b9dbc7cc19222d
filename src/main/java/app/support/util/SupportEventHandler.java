package app.support.util;

import kotlin.coroutines.Continuation;

/**
 * Both methods are Kotlin suspend functions and return Object.
 */
public interface SupportEventHandler {
    Object handleMessage(ConversationQuery query, Continuation<? super SupportConversation> continuation);

    Object handleEvent(SupportConversation conversation, Continuation continuation);
}
