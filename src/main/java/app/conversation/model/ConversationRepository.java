package app.conversation.model;

import Mf.B_2;
import prirara.PriraRaFeedback;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions and may return the suspension marker
 * instead of a result.
 */
public interface ConversationRepository {
    Object fetchQuery(String str, Rating2 rating2, Continuation continuation);

    Conversation getConfig();

    B_2 getStatusFlow();

    Object sendMessage(PriraRaFeedback priraRaFeedback, Continuation continuation);

    Object updateSettings(UserMessage userMessage, Continuation continuation);
}
