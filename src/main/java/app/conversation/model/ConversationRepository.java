/*
 * Declares one conversation session: suspending calls that send a user message, rate a message by
 * its id and send feedback, plus the current Conversation and a SharedFlow of status updates.
 */
package app.conversation.model;

import kotlinx.coroutines.flow.SharedFlow;
import prirara.PriraRaFeedback;
import kotlin.coroutines.Continuation;

public interface ConversationRepository {
    Object rateConversation(String messageId, Rating2 rating2, Continuation continuation);

    Conversation getConversation();

    SharedFlow getStatusFlow();

    Object sendFeedback(PriraRaFeedback priraRaFeedback, Continuation continuation);

    Object sendMessage(UserMessage userMessage, Continuation continuation);

    /** Ends the session's background work; a discarded session is closed. */
    void close();
}
