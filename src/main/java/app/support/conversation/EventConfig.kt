package app.support.conversation

/**
 * Which support conversation list a loader serves: the conversations of one offer.
 */
data class EventConfig(val offerId: String)
