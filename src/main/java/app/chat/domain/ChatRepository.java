/*
 * Conversation-list repository contract. It exposes state as a SharedFlow, provides a synchronous
 * list getter, and offers Continuation-taking calls to clear, create and add items.
 */
package app.chat.domain;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

public interface ChatRepository {

    Object clearList(Continuation continuation);

    SharedFlow getStateFlow();

    Object createListItem(Continuation continuation);

    Object addListItem(ConversationListItem params, Continuation continuation);

    ConversationList getConversationList();
}
