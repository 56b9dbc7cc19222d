/*
 * Copies the offer id, click id, seen price and search parameters of an input into the descriptor
 * that is attached to its parsed result.
 */
package app.checkout5

fun CheckoutSaveApiInput.toDescriptor() = CheckoutSaveDescriptor(
    offerId = offerId,
    clickId = clickId,
    seenPrice = seenPrice,
    searchParameters = searchParameters
)
