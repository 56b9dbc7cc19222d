package domain.repository

/**
 * Emitted by [OfferSummaryRepository] after each completed fetch, with the state it produced.
 */
data class OfferEvent(val state: OfferState)
