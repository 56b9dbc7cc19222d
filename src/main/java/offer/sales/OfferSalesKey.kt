package offer.sales

/**
 * Identifies the offer whose sales arguments a repository loads.
 */
data class OfferSalesKey(val offerId: String)
