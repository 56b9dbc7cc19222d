package app.chat.domain;

import kotlin.coroutines.Continuation;

/**
 * All three methods are suspend-shaped: they take a Continuation and return Object.
 */
public interface ChatDataSource {

    Object saveMessage(ConversationRequest req, Continuation continuation);

    Object deleteMessage(ConversationList list, Continuation continuation);

    Object fetchMessage(String uid, Continuation continuation);
}
