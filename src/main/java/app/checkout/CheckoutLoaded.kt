package app.checkout

/**
 * Emitted by a running checkout each time a change step produced a new [checkout].
 */
data class CheckoutLoaded(val checkout: Checkout)
