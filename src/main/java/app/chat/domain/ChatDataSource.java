/*
 * Contract for fetching, saving and deleting conversation lists; each call takes a Kotlin
 * coroutine Continuation.
 */
package app.chat.domain;

import kotlin.coroutines.Continuation;

public interface ChatDataSource {

    Object fetchList(ConversationRequest req, Continuation continuation);

    Object saveList(ConversationList list, Continuation continuation);

    Object deleteList(String uid, Continuation continuation);
}
