package app.checkout

/**
 * The form changed: the offer is fetched again only when the form's search parameters no longer
 * match it.
 */
internal object CheckoutChangeOfferFormChanged : CheckoutChangeType()
