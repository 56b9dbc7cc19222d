/*
 * Conversation list key that selects the stored conversations of a single offer.
 */
package app.support.conversation

class OfferKey(val offerId: String) : ConversationListKey()
