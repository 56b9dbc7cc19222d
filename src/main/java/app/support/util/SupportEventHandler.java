package app.support.util;

import kotlin.coroutines.Continuation;

/**
 * Both methods are Kotlin suspend functions and return Object.
 */
public interface SupportEventHandler {
    Object handleMessage(SupportConversation conversation, Continuation continuation);

    Object handleEvent(ConversationQuery query, Continuation continuation);
}
