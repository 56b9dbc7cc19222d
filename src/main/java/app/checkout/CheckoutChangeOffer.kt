package app.checkout

/**
 * Reloads the offer (its price and details) with the current search parameters.
 */
internal object CheckoutChangeOffer : CheckoutChangeType()
