package app.query

/**
 * The document id of an offer, as the search details API returns it.
 */
typealias OfferId = String
