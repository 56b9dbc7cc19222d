package app.chat.domain;

import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

/**
 * Suspend-shaped methods take a Continuation, whereas getStateFlow and getConversationList return
 * directly.
 */
public interface ChatRepository {

    Object refreshState(Continuation continuation);

    SharedFlow getStateFlow();

    Object clearCache(Continuation continuation);

    Object sendMessage(ConversationListItem params, Continuation continuation);

    ConversationList getConversationList();
}
