package app.chat.domain;

import Mf.B_2;

import kotlin.coroutines.Continuation;

/**
 * Suspend-shaped methods take a Continuation, whereas getStateFlow and getConversationList return
 * directly.
 */
public interface ChatRepository {

    Object refreshState(Continuation continuation);

    B_2 getStateFlow();

    Object clearCache(Continuation continuation);

    Object sendMessage(ConversationListItem params, Continuation continuation);

    ConversationList getConversationList();
}
